package app.discount.api;

import alderio.OrderApi;

import source.ShopOrderDataSource;

import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.ShopOrder;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

/**
 * Lists a user's orders through OrderApi and reduces each returned OrderWrapper to its ShopOrder.
 * The user id is fixed when the repository is built and is used by every call.
 */
public class OrderListRepository extends DisposableStore implements ShopOrderDataSource {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final String userId;

    public OrderListRepository(String userId) {
        this.userId = userId;
    }

    @Override
    public void getShopOrders(int status, Observer<List<ShopOrder>> observer) {
        // status 未使用
        provide(OrderApi.class)
                .getOrderListByStatus(userId, null)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .map(orderWrappers -> {
                    // The output has one ShopOrder per wrapper, in the wrappers' order. An empty
                    // response gives an empty list, and a null filter is sent whatever status is
                    // passed.
                    List<ShopOrder> shopOrders = new ArrayList<>();
                    for (OrderWrapper wrapper : orderWrappers) {
                        shopOrders.add(wrapper.getShopOrder());
                    }
                    return shopOrders;
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
