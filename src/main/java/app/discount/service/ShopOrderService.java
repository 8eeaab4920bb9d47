/*
 * One call that fetches a user's ShopOrder list by user id and delivers it to the Observer.
 */
package app.discount.service;

import com.module.discount.data.bean.ShopOrder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 可提现的店铺订单的数据源。
 */
public interface ShopOrderService extends DisposableCollection<Disposable> {
    void fetchShopOrders(String userId, Observer<List<ShopOrder>> observer);
}
