/*
 * Cache-clearing data source; it needs a Context and reports a String result to its Observer.
 */
package contract;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 缓存清理的数据源。
 */
public interface CacheContract extends DisposableCollection<Disposable> {
    void clearCache(Context context, Observer<String> observer);
}
