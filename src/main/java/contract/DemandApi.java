/*
 * Demand list data source that loads a user's demands into the given callback Observer.
 */
package contract;

import com.module.discount.data.bean.Demand;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 需求列表数据源。
 */
public interface DemandApi extends DisposableCollection<Disposable> {
    void loadDemands(String userId, Observer<List<Demand>> callback);
}
