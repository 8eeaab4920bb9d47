/*
 * One call that fetches an OrderDetail by id and delivers it through the Observer instead of
 * returning it.
 */
package app.discount.service;

import com.module.discount.data.bean.OrderDetail;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 订单详情的数据源。
 */
public interface OrderDetailService extends DisposableCollection<Disposable> {
    void fetchOrderDetailById(String id, Observer<OrderDetail> observer);
}
