/*
 * Reads a shop's product list and changes one product's shelf state, which is passed as an int
 * rather than a boolean. Results arrive through the Observer.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺商品列表与上下架的数据源。
 */
public interface ProductQueryService extends DisposableCollection<Disposable> {
    void setProductOnShelf(String productId, int onShelf, Observer<SimpleResponse> observer);

    void fetchProductList(String shopId, Observer<List<Product>> observer);
}
