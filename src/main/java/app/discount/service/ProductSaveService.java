/*
 * Add and update share one signature, a shop id plus the whole Product, and both report only a
 * SimpleResponse, not the saved product.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 商品新增与修改的数据源。
 */
public interface ProductSaveService extends DisposableCollection<Disposable> {
    void addProduct(String shopId, Product product, Observer<SimpleResponse> observer);

    void updateProduct(String shopId, Product product, Observer<SimpleResponse> observer);
}
