/*
 * Declares the data source for products by category and for the category list.
 */
package app.contract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 特价商品与分类的数据源。
 */
public interface ProductContract extends DisposableCollection<Disposable> {
    /**
     * Products are filtered by both an int service type and a category id.
     */
    void getProducts(int serviceType, String sternCategoryId, Observer<List<Product>> observer);

    void getSternCategories(Observer<List<SternCategory>> observer);
}
