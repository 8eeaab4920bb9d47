/*
 * Uploads an image for an order. The local file is first compressed to a JPEG on a single-shot
 * stream. It is then sent with the order number as a multipart request to OrderApi, and the
 * server's SimpleResponse goes to the observer.
 */
package app.discount.api;

import android.graphics.Bitmap;

import app.common.AppContextHolder;
import app.common.ImageCompressor;
import app.discount.service.FileUploadService;
import app.network.RxSchedulers;
import com.module.discount.data.SimpleResponse;
import alderio.OrderApi;
import io.reactivex.ObservableOnSubscribe;
import mvp.DisposableStore;
import mvp.Observer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class FileUploadApiImpl extends DisposableStore implements FileUploadService {

    @Override
    public void uploadFile(String orderNo, String filePath, Observer<SimpleResponse> observer) {
        // Compression runs inside the emitter, so it happens only when the chain is subscribed;
        // the file returned by ImageCompressor, not the original path, is what gets uploaded.
        toSingle((ObservableOnSubscribe<File>) emitter -> {
            File imageFile = new File(filePath);
            File originFile = new ImageCompressor(AppContextHolder.getApplication())
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFile(imageFile);
            emitter.onNext(originFile);
            emitter.onComplete();
        }).flatMap(file -> {
            // The order number is a plain body with no media type, while the image is a form part
            // named file that keeps the compressed file's name.
            RequestBody orderFlag = RequestBody.create(null, orderNo);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
            return provide(OrderApi.class).uploadUnderPayOrderLine(orderFlag, imagePart);
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
