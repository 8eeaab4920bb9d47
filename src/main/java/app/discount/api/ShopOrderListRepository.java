/*
 * Lists orders for the current user through SalesmanApi.getExtensionUserOrders, filtered by
 * status. The user id is read from UserManager on each call. An unsuccessful response yields an
 * empty list rather than an error.
 */
package app.discount.api;

import alderio.SalesmanApi;

import source.ShopOrderDataSource;

import com.module.discount.data.bean.ShopOrder;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import app.common.UserManager;

import app.network.RxSchedulers;

public class ShopOrderListRepository extends DisposableStore implements ShopOrderDataSource {

    @Override
    public void getShopOrders(int status, Observer<List<ShopOrder>> observer) {
        String userId = UserManager.getInstance().getUserId();
        // A status of -1 sends a null filter, and any other value is sent as text; for example, 3
        // becomes "3".
        provide(SalesmanApi.class)
                .getExtensionUserOrders(userId, status == -1 ? null : String.valueOf(status))
                .compose(RxSchedulers.applySchedulers())
                .flatMap(shopOrder -> {
                    // A failed response is reported as an empty list, so the observer cannot tell
                    // it apart from having no orders.
                    if (shopOrder.isSuccessful()) {
                        return Observable.just(shopOrder.getResult().getShopOrderList());
                    }
                    return Observable.just(new ArrayList<ShopOrder>());
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
