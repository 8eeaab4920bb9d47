/*
 * Shares a location as a WeChat web-page message and, when sendReq reports success, records the
 * share through LbsApi.addUserShareLbs. The message is built and sent inside an Observable, and
 * the record call's subscription is passed to put with number 2.
 */
package app.discount.api;

import alderio.LbsApi;

import contract.WebpageShareContract;

import app.util.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.module.discount.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.Locale;

import io.reactivex.Observable;

import app.common.UserManager;

import app.network.RxSchedulers;

public class WebpageShareRepository extends DisposableStore implements WebpageShareContract {

	@Override
	public void shareWebpage(Context context, String title, String content, String locationId, Observer<Boolean> observer) {
		buildShareObservable(context, title, content, locationId).compose(RxSchedulers.ioMain())
			.doAfterNext(shared -> {
				if (shared) recordShare(locationId);
			}).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	private void recordShare(String locationId) {
		final String userId = UserManager.getInstance().getUserId();
		put(2, provide(LbsApi.class).addUserShareLbs(userId, locationId).compose(RxSchedulers.ioMain()).subscribe());
	}

	private Observable<Boolean> buildShareObservable(Context context, String title, String content, String locationId) {
		return Observable.create(emitter -> {
			// The page address embeds locationId after a # marker and is formatted with the
			// default locale.
			final WXWebpageObject object = new WXWebpageObject(String.format(Locale.getDefault(), "http://www.shop.example/rank.html?lsbid=#%s", locationId));
			final WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = object;
			message.title = title;
			message.description = content;
			// The thumbnail is decoded from a drawable resource on each share and compressed to
			// PNG bytes.
			final Bitmap aLibrary = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_a_library);
			message.thumbData = BitmapUtils.compressToBytes(aLibrary, Bitmap.CompressFormat.PNG, true);
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The web prefix plus the current millis keeps these transaction ids distinct from the
			// image shares.
			req.transaction = "web" + System.currentTimeMillis();
			req.message = message;
			req.scene = SendMessageToWX.Req.WXSceneSession;

			final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
			emitter.onNext(api.sendReq(req));
			emitter.onComplete();
		});
	}
}
