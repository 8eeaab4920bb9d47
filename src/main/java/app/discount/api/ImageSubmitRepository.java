/*
 * Submits a text post through AdvertApi, with an image when a path is given, and reports the
 * SimpleResponse to the observer. Without a path it sends only the user id and the content. With a
 * path it first compresses the file to JPEG inside an emitter passed to toSingle, then uploads a
 * multipart request carrying the user id, the content and the compressed file.
 */
package app.discount.api;

import datasource.ImageSubmitDataSource;

import app.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.graphics.Bitmap;

import com.module.discount.data.SimpleResponse;

import alderio.AdvertApi;

import java.io.File;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.common.AppContextHolder;
import app.common.ImageCompressor;

import app.network.RxSchedulers;

public class ImageSubmitRepository extends DisposableStore implements ImageSubmitDataSource
{
    /**
     * An empty path selects the text-only request. The compose and subscribe calls wrap whichever
     * chain was chosen, so both share one scheduler setup and one adapter.
     */
    @Override
    public void submitWithOptionalImage(String userId, String content, String imagePath,
                                        Observer<SimpleResponse> observer)
    {
        (StringUtils.isEmpty(imagePath) ? submitText(userId, content) :
         submitWithImage(userId, content, imagePath))
                .compose(RxSchedulers.applyObservable())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    private Observable<SimpleResponse> submitText(final String userId, final String content)
    {
        return provide(AdvertApi.class).addAdvert(userId, content);
    }

    private Observable<SimpleResponse> submitWithImage(final String userId, final String content, String imagePath)
    {
        return toSingle((ObservableEmitter<File> emitter) ->
                        {
                            // Compression runs only when the chain is subscribed. The file passed
                            // on is the compressed copy, not the original at imagePath.
                            emitter.onNext(new ImageCompressor(AppContextHolder.getApplication()).setQuality(100)
                                                                                                 .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                                                                 .compressToFile(new File(imagePath)));
                            emitter.onComplete();
                        })
                .flatMap((compressedImage) ->
                         {
                             RequestBody userIdPart = RequestBody.create(null, userId);
                             RequestBody contentPart = RequestBody.create(null, content);

                             RequestBody requestFilePart = RequestBody.create(MediaType.parse("image/*"),
                                                                                             compressedImage);
                             MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file",
                                                                                                     compressedImage.getName(),
                                                                                                     requestFilePart);

                             return provide(AdvertApi.class).uploadAdvertImage(userIdPart, contentPart, imagePart);
                         });
    }

}
