/*
 * Declares the data source for a shop's order overview and for binding a shop.
 */
package app.contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.ShopOrderPandect;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺订单概况的数据源。
 */
public interface ShopPandectContract extends DisposableCollection<Disposable> {
    void getShopPandect(String userId, Observer<ShopOrderPandect> observer);

    /**
     * Binding takes a key id together with the user id and reports a SimpleResponse.
     */
    void bindShop(String keyId, String userId, Observer<SimpleResponse> observer);
}
