/*
 * Submits a user's text together with an image path that may be absent, and reports a
 * SimpleResponse to the Observer.
 */
package datasource;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 文字加可选图片的提交（意见反馈）的数据源。
 */
public interface ImageSubmitDataSource extends DisposableCollection<Disposable> {
    void submitWithOptionalImage(String userId, String content, String imagePath, Observer<SimpleResponse> observer);
}
