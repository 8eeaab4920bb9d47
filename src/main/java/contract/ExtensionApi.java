/*
 * Promotion data source that loads a user's extension customers as a List and their order overview
 * as one ExtensionOrderPandect, each through an Observer.
 */
package contract;

import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.ExtensionOrderPandect;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 推广客户与订单概况的数据源。
 */
public interface ExtensionApi extends DisposableCollection<Disposable> {
    void loadCustomers(String userId, Observer<List<ExtensionCustomer>> observer);

    void loadOrderPandect(String userId, Observer<ExtensionOrderPandect> observer);
}
