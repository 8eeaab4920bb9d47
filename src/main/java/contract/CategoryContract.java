/*
 * Category data source for top-level categories and for the sub-categories of a given parent, each
 * delivered as a List to an Observer.
 */
package contract;

import com.module.discount.data.bean.Category;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 商品分类数据源。
 */
public interface CategoryContract extends DisposableCollection<Disposable> {
    void getCategories(Observer<List<Category>> observer);

    void getSubCategories(String parent, Observer<List<Category>> observer);
}
