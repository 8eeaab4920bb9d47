/*
 * Fetches a user's shop orders from ShopApi.getShopOrdersByWithdraw with the second argument fixed
 * at 0. It maps the response and delivers the list of ShopOrder to the observer.
 */
package app.discount.api;

import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.ShopOrderService;
import com.module.discount.data.bean.ShopOrder;
import alderio.ShopApi;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

public class ShopOrderApiImpl extends DisposableStore implements ShopOrderService {

    @Override
    public void fetchShopOrders(String userId, Observer<List<ShopOrder>> observer) {
        provide(ShopApi.class)
                .getShopOrdersByWithdraw(userId, 0)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
