/*
 * Saves a Bitmap to the gallery with a String result, shares a Bitmap to WeChat with a Boolean
 * result, and loads a shop's design sketches; both image calls need an Android Context.
 */
package contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.module.discount.data.bean.DesignSketch;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 设计图保存与分享的数据源。
 */
public interface ShareImageApi extends DisposableCollection<Disposable> {
    void saveImageToGallery(Context context, Bitmap bitmap, Observer<String> observer);

    void loadDesignSketches(String shopId, Observer<List<DesignSketch>> observer);

    void shareToWeChat(Context context, Bitmap bitmap, Observer<Boolean> callback);
}
