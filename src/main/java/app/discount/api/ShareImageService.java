/*
 * Watermarks a bitmap and then either saves it to the device gallery or sends it into a WeChat
 * chat; it also loads a shop's design sketches from HomePageApi. Both image paths build the same
 * watermark from a string resource and a drawable. Each then hands the watermarked bitmap to
 * MediaStore or to the WeChat SDK inside a Maybe created with toMaybe, and the observer receives
 * the outcome.
 */
package app.discount.api;

import alderio.HomePageApi;

import contract.ShareImageApi;

import app.util.BitmapUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.module.discount.R;
import com.module.discount.data.bean.DesignSketch;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.Arrays;
import java.util.List;

import io.reactivex.SingleOnSubscribe;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShareImageService extends DisposableStore implements ShareImageApi {
    /**
     * The name is a fixed prefix followed by the current epoch milliseconds, so two calls within
     * the same millisecond produce the same name.
     */
    public static String generateImageName() {
        return "ModuleDiscount_Image_" + System.currentTimeMillis();
    }

    @Override
    public void saveImageToGallery(Context context, Bitmap bitmap, Observer<String> observer) {
        this.toMaybe((SingleOnSubscribe<String>) emitter -> {
            final String promise = context.getString(R.string.watermark_text);

            // The watermark text is split into lines at each full-width comma, so a resource
            // containing two such commas gives three lines.
            Bitmap watermarked = BitmapUtils.addWatermark(bitmap, BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_association_img2), Arrays.asList(promise.split("，")), 22, 10, 10, true);

            // insertImage returns the new image's content URI as a string. The media-scanner
            // broadcast is sent for that URI, and the same string is emitted to the observer.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), watermarked, generateImageName(), "image");
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));

            emitter.onSuccess(url);
        }).compose(RxSchedulers.applySingle())
                .subscribe(new SingleObserverAdapter(2, observer));
    }

    @Override
    public void loadDesignSketches(String shopId, Observer<List<DesignSketch>> observer) {
        provide(HomePageApi.class)
                .listDesignSketches(shopId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, observer));
    }

    @Override
    public void shareToWeChat(Context context, Bitmap bitmap, Observer<Boolean> callback) {
        this.toMaybe((SingleOnSubscribe<Object>) emitter -> {
            final String promise = context.getString(R.string.watermark_text);

            Bitmap watermarked = BitmapUtils.addWatermark(bitmap, BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_association_img2), Arrays.asList(promise.split("，")), 22, 10, 10, true);

            WXImageObject imageObject = new WXImageObject(watermarked);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The thumbnail is a 150 by 150 scaled copy made before the full watermarked bitmap is
            // recycled. thumbData holds that copy's JPEG bytes.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(watermarked, 150, 150, true);
            watermarked.recycle();
            msg.thumbData = BitmapUtils.compressToBytes(scaledBitmap, Bitmap.CompressFormat.JPEG, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Appending the current time gives each share request its own transaction string.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            // WXSceneSession sends the image into a chat session rather than to moments or
            // favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // The observer receives the Boolean that sendReq returns. No scheduler transformer is
            // composed, unlike saveImageToGallery, so all of this work runs on the subscribing
            // thread.
            emitter.onSuccess(api.sendReq(req));
        }).subscribe(new SingleObserverAdapter(3, callback));
    }
}
