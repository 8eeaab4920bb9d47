/*
 * One call that fetches a Product list for a propaganda string, delivered to the Observer rather
 * than returned.
 */
package app.discount.service;

import com.module.discount.data.bean.Product;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 特价商品的数据源。
 */
public interface SternProductService extends DisposableCollection<Disposable> {
    void fetchSternProducts(String propaganda, Observer<List<Product>> observer);
}
