/*
 * Shares a webpage built from a title, content text and location id, and reports the outcome to
 * the Observer as a Boolean.
 */
package contract;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 网页分享到微信的数据源。
 */
public interface WebpageShareContract extends DisposableCollection<Disposable> {
    void shareWebpage(Context context, String title, String content, String locationId, Observer<Boolean> observer);
}
