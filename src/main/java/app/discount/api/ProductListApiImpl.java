/*
 * Fetches a shop's products in a category and the list of stern categories from ProductApi. Both
 * lists pass through the shared schedulers and ResponseMapper.mapResponse before reaching the
 * observer.
 */
package app.discount.api;

import alderio.ProductApi;

import app.discount.service.ProductListService;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ProductListApiImpl extends DisposableStore implements ProductListService {

    @Override
    public void fetchProducts(String shopId, String categoryId, Observer<List<Product>> observer) {
        provide(ProductApi.class).getProductList(shopId, categoryId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void fetchSternCategories(Observer<List<SternCategory>> observer) {
        // Sends no shop or user id; the result of getTailCategoryList is mapped to a list of
        // SternCategory.
        provide(ProductApi.class).getTailCategoryList()
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
