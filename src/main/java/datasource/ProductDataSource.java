/*
 * Searches products by keyword and delivers the matching list to the Observer instead of returning
 * it.
 */
package datasource;

import com.module.discount.data.bean.Product;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 商品搜索的数据源。
 */
public interface ProductDataSource extends DisposableCollection<Disposable> {
    void searchProducts(String keyword, Observer<List<Product>> observer);
}
