/*
 * Location publishing data source that saves an LbsInfo for a user, with an isDirectAdd flag, and
 * returns a Response wrapping the LbsInfo.
 */
package contract;

import com.module.discount.data.Response;
import com.module.discount.data.bean.LbsInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 位置发布的数据源。
 */
public interface LbsInfoApi extends DisposableCollection<Disposable> {
    void saveLbsInfo(String userId, LbsInfo lbsInfo, boolean isDirectAdd, Observer<Response<LbsInfo>> callback);
}
