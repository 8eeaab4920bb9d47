/*
 * Data source for recent promotion customers, loaded by user id and delivered as a List to an
 * Observer.
 */
package contract;

import com.module.discount.data.bean.ExtensionCustomer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 最近推广客户的数据源。
 */
public interface ExtensionCustomerApi extends DisposableCollection<Disposable> {
    void loadRecentCustomers(String userId, Observer<List<ExtensionCustomer>> observer);
}
