/*
 * Handles a single order through OrderApi: cancelOrder and getOrderDetail each build one request
 * and hand its outcome to the caller's Observer.
 */
package app.discount.api;

import alderio.OrderApi;

import contract.OrderDetailContract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.OrderDetail;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class OrderDetailRepository extends DisposableStore implements OrderDetailContract {
    @Override
    public void cancelOrder(String id, Observer<SimpleResponse> observer) {
        // cancelOrder is carried out by confirmShopUserSend with the given id, and its
        // SimpleResponse is passed on without unwrapping.
        provide(OrderApi.class)
                .confirmShopUserSend(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    @Override
    public void getOrderDetail(String orderCode, Observer<OrderDetail> observer) {
        // The order is looked up by its order number, and unwrap yields the bare OrderDetail.
        provide(OrderApi.class)
                .getOrderByOrderNo(orderCode)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
