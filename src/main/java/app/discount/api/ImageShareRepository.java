/*
 * Renders a NestedScrollView's full content to a Bitmap and either saves it to the device's image
 * gallery or sends it to a WeChat chat; it also fetches quotation data for that view. Both image
 * paths do their work inside an emitter passed to toMaybe and report one value: the saved image's
 * content URI string, or the boolean returned by the WeChat send. The quotation load is a plain
 * QuotationApi call unwrapped to QuotationGenerateInfo.
 */
package app.discount.api;

import alderio.QuotationApi;

import datasource.ImageShareDataSource;

import app.util.BitmapUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.QuotationGenerateInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.SingleEmitter;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ImageShareRepository extends DisposableStore implements ImageShareDataSource
{
    @Override
    public void saveImageToAlbum(NestedScrollView view, Observer<String> observer)
    {
        toMaybe((SingleEmitter<String> emitter) ->
                {
                    Context context = view.getContext();
                    Bitmap bitmap = BitmapUtils.scrollViewToBitmap(view);
                    // MediaStore deal the image saving for us
                    String imageUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                                                                          generateImageName(), "image");
                    // trigger media scan action to update the image gallery
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));

                    emitter.onSuccess(imageUrl);
                })
                .compose(RxSchedulers.applySingle())
                .subscribe(new SingleObserverAdapter<>(2, observer));
    }

    public static String generateImageName()
    {
        // The millisecond timestamp keeps names distinct unless two saves happen within the same
        // millisecond.
        return "ModuleDiscount_Image_" + System.currentTimeMillis();
    }

    @Override
    public void loadQuotationGenerateInfo(String quotationId, Observer<QuotationGenerateInfo> observer)
    {
        provide(QuotationApi.class).getQuotation(quotationId)
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void shareImageToWechat(NestedScrollView view, Observer<Boolean> observer)
    {
        toMaybe((SingleEmitter<Boolean> emitter) ->
                {
                    Context context = view.getContext();

                    Bitmap bitmap = BitmapUtils.scrollViewToBitmap(view);
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;

                    // The thumbnail is forced to 150 by 150 pixels whatever the source's aspect
                    // ratio. The full bitmap is recycled once the scaled copy exists and is not
                    // touched again.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    msg.thumbData = BitmapUtils.compressToBytes(thumbBmp, Bitmap.CompressFormat.JPEG
                            , true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "img" plus the current time. WXSceneSession sends to a
                    // chat conversation rather than to the timeline or favorites.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    // The emitted value is the boolean that sendReq returns for handing the
                    // request to WeChat.
                    emitter.onSuccess(api.sendReq(req));
                })
                .subscribe(new SingleObserverAdapter<>(3, observer));
    }
}
