/*
 * Credit-sale order data source that delivers a user's CreditOrder list to an Observer.
 */
package contract;

import com.module.discount.data.bean.CreditOrder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 赊销订单数据源。
 */
public interface CreditOrderContract extends DisposableCollection<Disposable> {
    void getCreditOrders(String userId, Observer<List<CreditOrder>> observer);
}
