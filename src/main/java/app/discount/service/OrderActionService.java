/*
 * Two calls keyed by order number, both answering with a SimpleResponse through the given
 * Observer; they differ only in the action requested.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 订单删除与归档的数据源。
 */
public interface OrderActionService extends DisposableCollection<Disposable> {
    void removeOrder(String orderNo, Observer<SimpleResponse> observer);

    void archiveOrder(String orderNo, Observer<SimpleResponse> observer);
}
