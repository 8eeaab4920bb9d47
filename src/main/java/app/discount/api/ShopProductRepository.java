/*
 * Loads a user's shop and its product list through ShopApi and ProductApi. Each call unwraps its
 * response and reports through its own adapter tag: 1 for the shop and 2 for the products.
 */
package app.discount.api;

import alderio.ProductApi;
import alderio.ShopApi;

import app.contract.ShopProductContract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShopProductRepository extends DisposableStore implements ShopProductContract {

    @Override
    public void getShopByUser(String userId, Observer<Shop> observer) {
        provide(ShopApi.class)
                .getShopDetails(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void getShopProducts(String userId, Observer<List<Product>> observer) {
        // The product list is requested with the user id and a fixed second argument of 1; the
        // observer receives the unwrapped Product list.
        provide(ProductApi.class)
                .getProductListByShop(userId, 1)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
