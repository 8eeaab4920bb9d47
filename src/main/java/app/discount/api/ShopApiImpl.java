/*
 * Loads the shop that belongs to a user and shares a shop page to a WeChat chat. fetchShop checks
 * the returned Shop and, when its check status is 2, stores its id in UserManager. shareToWechat
 * fetches the share title and description from UserApi and builds a web page message with the app
 * icon as thumbnail. It sends the message to a chat session and reports whether the SDK accepted
 * the request.
 */
package app.discount.api;

import alderio.ShopApi;
import alderio.UserApi;

import app.discount.service.ShopService;

import app.util.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.module.discount.R;
import com.module.discount.data.bean.ShareInfo;
import com.module.discount.data.bean.Shop;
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

import app.discount.exception.ApiException;
import app.network.RxSchedulers;

public class ShopApiImpl extends DisposableStore implements ShopService {

    @Override
    public void fetchShop(String userId, Observer<Shop> observer) {
        provide(ShopApi.class)
                .getShopByUserId(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    Shop shop = response.getResult();
                    // A missing shop fails the stream with a plain Exception whose message is
                    // "redirect"; that message is the only thing marking this case, since it is
                    // not an ApiException.
                    if (shop == null) {
                        return Observable.error(new Exception("redirect"));
                    }
                    // Only check status 2 updates UserManager; other statuses still deliver the
                    // shop to the observer but leave the stored shop id unchanged.
                    if (shop.getCheckStatus() == 2) {
                        UserManager.getInstance().setShopId(shop.getId());
                    }
                    return Observable.just(response.getResult());
                })
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void shareToWechat(Context context, String shopId, Observer<Boolean> observer) {

        provide(UserApi.class).getShareInfo()
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    // Unlike fetchShop, this checks isSuccessful first and turns a failure into an
                    // ApiException with the server message.
                    if(!response.isSuccessful()){
                        return Observable.error(new ApiException(response.getMessage()));
                    }
                    ShareInfo shareInfo = response.getResult();
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The shop id is appended after a # in the page address, formatted with
                    // Locale.getDefault.
                    webpage.webpageUrl = String.format(Locale.getDefault(), "http://share.example/share.html?id=#%s", shopId);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = webpage;
                    msg.title = shareInfo.getTitle();
                    msg.description = shareInfo.getPropagandaDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                    // The launcher icon is decoded and compressed to PNG bytes to serve as the
                    // message thumbnail.
                    msg.thumbData = BitmapUtils.compressToBytes(thumb, Bitmap.CompressFormat.PNG, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A transaction string based on the current time keeps each request distinct;
                    // WXSceneSession sends it to a chat rather than the timeline.
                    req.transaction = "web" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    // The Boolean is the return value of sendReq, which tells only whether the
                    // request was handed to WeChat, not whether the share was completed.
                    return Observable.just(api.sendReq(req));
                })
                .subscribe(new ObserverAdapter<>(2, observer));
    }
}
