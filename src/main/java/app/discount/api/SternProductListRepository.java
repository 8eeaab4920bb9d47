/*
 * Serves two independent requests: products filtered by service type and category from
 * HomePageApi, and the category list from ProductApi. Both are scheduled with applySchedulers and
 * unwrapped before they reach their observers.
 */
package app.discount.api;

import alderio.HomePageApi;
import alderio.ProductApi;

import app.contract.ProductContract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

/**
 * A product list by category and the category list itself, taken from two different APIs.
 */
public class SternProductListRepository extends DisposableStore implements ProductContract {

    /**
     * Nothing is cached here, so every call issues a fresh request.
     */
    @Override
    public void getProducts(int serviceType, String sternCategoryId, Observer<List<Product>> observer) {
        // Products come from HomePageApi, filtered by service type and stern category id.
        provide(HomePageApi.class)
                .listHomeProducts(serviceType, sternCategoryId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    /**
     * This call builds its adapter with 1 and the product call with 2. The two methods share no
     * state, so they can run in either order.
     */
    @Override
    public void getSternCategories(Observer<List<SternCategory>> observer) {
        // Categories come from ProductApi's tail category list, and the unwrapped list goes to the
        // observer.
        provide(ProductApi.class)
                .getTailCategoryList()
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
