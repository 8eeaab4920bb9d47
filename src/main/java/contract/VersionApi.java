/*
 * Checks the app version with no arguments and delivers the resulting UpdateInfo to the callback.
 */
package contract;

import com.module.discount.data.bean.UpdateInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 版本检查的数据源。
 */
public interface VersionApi extends DisposableCollection<Disposable> {
    void checkAppVersion(Observer<UpdateInfo> callback);
}
