/*
 * fetchProducts needs both a shop id and a category id, while fetchSternCategories takes no
 * arguments; both answer with a list through an Observer.
 */
package app.discount.service;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 分类商品列表的数据源。
 */
public interface ProductListService extends DisposableCollection<Disposable> {
    void fetchProducts(String shopId, String categoryId, Observer<List<Product>> observer);

    void fetchSternCategories(Observer<List<SternCategory>> observer);
}
