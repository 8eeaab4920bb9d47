package app.discount.api;

import datasource.ImageSubmitDataSource;

import app.util.StringUtils2;

import net.http.MediaType;
import net.http.MultipartBody;
import net.http.RequestBodies;

import android.graphics.Bitmap;

import com.module.discount.data.SimpleResponse;

import alderio.AdvertApi;

import java.io.File;

import mvp.DisposableStore;
import mvp.Observer;

import reactive.Observable;
import reactive.ObservableEmitter;

import app.common.AppContextHolder;
import app.common.ImageCompressor;

import rxutil.RxSchedulers;

public class ImageSubmitRepository extends DisposableStore implements ImageSubmitDataSource
{
    @Override
    public void submitWithOptionalImage(String userId, String content, String imagePath,
                                        Observer<SimpleResponse> observer)
    {
        (StringUtils2.isEmpty(imagePath) ? submitText(userId, content) :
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
        // Compression runs inside toSingle, so it happens on subscription and not when this method
        // is called.
        return toSingle((ObservableEmitter<File> emitter) ->
                        {
                            emitter.onNext(new ImageCompressor(AppContextHolder.getApplication()).setQuality(100)
                                                                                                 .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                                                                 .compressToFile(new File(imagePath)));
                            emitter.onComplete();
                        })
                .flatMap((compressedImage) ->
                         {
                             RequestBodies userIdPart = RequestBodies.create(null, userId);
                             RequestBodies contentPart = RequestBodies.create(null, content);

                             RequestBodies requestFilePart = RequestBodies.create(MediaType.parse("image/*"),
                                                                                             compressedImage);
                             // The image goes under the part name "file" and keeps the compressed
                             // file's name.
                             MultipartBody.FilePart imagePart = MultipartBody.FilePart.createFormData("file",
                                                                                                     compressedImage.getName(),
                                                                                                     requestFilePart);

                             return provide(AdvertApi.class).uploadAdvertImage(userIdPart, contentPart, imagePart);
                         });
    }

}
