/*
 * One call that fetches a Product by id, with an extra replenishFlag string passed as the first
 * argument.
 */
package app.discount.service;

import com.module.discount.data.bean.Product;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 商品详情的数据源。
 */
public interface ProductService extends DisposableCollection<Disposable> {
    void fetchProduct(String replenishFlag, String productId, Observer<Product> observer);
}
