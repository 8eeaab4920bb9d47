/*
 * Declares the data source for a user's shop and that shop's products.
 */
package app.contract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺商品的数据源。
 */
public interface ShopProductContract extends DisposableCollection<Disposable> {
    void getShopByUser(String userId, Observer<Shop> observer);

    /**
     * Products are looked up by user id, not by shop.
     */
    void getShopProducts(String userId, Observer<List<Product>> observer);
}
