/*
 * Lists the current shop's orders through OrderApi.getShopOrderList, filtered by status. The shop
 * id is read from UserManager on each call. An unsuccessful response yields an empty list rather
 * than an error.
 */
package app.discount.api;

import alderio.OrderApi;

import source.ShopOrderDataSource;

import com.module.discount.data.bean.ShopOrder;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import app.common.UserManager;

import app.network.RxSchedulers;

public class ShopOrderRepository extends DisposableStore implements ShopOrderDataSource {

    @Override
    public void getShopOrders(int status, Observer<List<ShopOrder>> observer) {
        String shopId = UserManager.getInstance().getShopId();
        // A status of -1 sends a null filter, and any other value is sent as text; for example, 2
        // becomes "2".
        provide(OrderApi.class)
                .getShopOrderList(shopId, status == -1 ? null : String.valueOf(status))
                .compose(RxSchedulers.applySchedulers())
                .flatMap(shopOrder -> {
                    // A failed response is reported as an empty list, so the observer cannot tell
                    // it apart from a shop with no orders.
                    if (shopOrder.isSuccessful()) {
                        return Observable.just(shopOrder.getResult().getShopOrderList());
                    }
                    return Observable.just(new ArrayList<ShopOrder>());
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
