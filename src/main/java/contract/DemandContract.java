/*
 * Demand publishing data source that submits one Demand for a user and reports a SimpleResponse to
 * the Observer.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Demand;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 需求发布的数据源。
 */
public interface DemandContract extends DisposableCollection<Disposable> {
    void submitDemand(String userId, Demand demand, Observer<SimpleResponse> observer);
}
