package app.contract;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;

/**
 * 不访问数据的占位数据源。
 */
public interface PlaceholderContract extends DisposableCollection<Disposable> {
}
