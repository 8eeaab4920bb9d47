/*
 * Declares the single call that updates a user's shop.
 */
package app.contract;

import com.module.discount.data.bean.Shop;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺信息修改的数据源。
 */
public interface ShopUpdateContract extends DisposableCollection<Disposable> {
    /**
     * The result is a String rather than a Shop.
     */
    void updateShop(String userId, Shop shop, Observer<String> observer);
}
