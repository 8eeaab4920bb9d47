/*
 * Loads one product by id from ProductApi and also records it through the browse-record DAO under
 * replenishFlag, while the mapped Product is delivered to the observer.
 */
package app.discount.api;

import alderio.ProductApi;

import app.discount.service.ProductService;

import database.ApiManager;

import com.module.discount.data.bean.Product;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ProductApiImpl extends DisposableStore implements ProductService {

    @Override
    public void fetchProduct(String replenishFlag, String productId, Observer<Product> observer) {
        provide(ProductApi.class).getProductById(productId)
                .doAfterNext(productResponse -> {
                    try {
                        ApiManager.getInstance().browseRecordDao().insertRecord(replenishFlag, productResponse.getResult());
                    } catch (Exception ignored) {
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
