/*
 * Location listing data source. It searches entries by company name, contact phone and remarks,
 * and removes one by id for a user; results arrive through Observers.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LbsInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 位置查找与认领的数据源。
 */
public interface LbsApi extends DisposableCollection<Disposable> {
    void searchLbs(String companyName, String contactPhone, String remarks, Observer<List<LbsInfo>> callback);

    void removeLbs(String id, String userId, Observer<SimpleResponse> callback);
}
