/*
 * One call that fetches a user's OrderWrapper list, filtered by an integer order status, and
 * delivers it through the Observer.
 */
package app.discount.service;

import com.module.discount.data.bean.OrderWrapper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 订单列表的数据源。
 */
public interface OrderWrapperService extends DisposableCollection<Disposable> {
    void fetchOrderWrappers(String userId, int orderStatus, Observer<List<OrderWrapper>> observer);
}
