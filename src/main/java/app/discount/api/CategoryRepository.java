/*
 * Loads the first-level categories, and the second-level categories under a given parent id, from
 * QuotationApi. Each result is unwrapped into a List<Category> for its observer. The two calls
 * differ only in endpoint and in the integer given to ObserverAdapter: 1 for the top level and 2
 * for children.
 */
package app.discount.api;

import alderio.QuotationApi;

import contract.CategoryContract;

import com.module.discount.data.bean.Category;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CategoryRepository extends DisposableStore implements CategoryContract
{
    @Override
    public void getCategories(Observer<List<Category>> observer)
    {
        provide(QuotationApi.class).getQuotationCategoryOneList()
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void getSubCategories(String parentId, Observer<List<Category>> observer)
    {
        provide(QuotationApi.class).getQuotationCategoryTwoList(parentId)
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(2, observer));
    }
}
