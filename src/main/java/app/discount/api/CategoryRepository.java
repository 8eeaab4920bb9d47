package app.discount.api;

import alderio.QuotationApi;

import datasource.CategoryContract;

import com.module.discount.data.bean.Category;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import rxutil.ResponseMapper;
import rxutil.RxSchedulers;

public class CategoryRepository extends DisposableStore implements CategoryContract
{
    @Override
    public void loadCategories(Observer<List<Category>> observer)
    {
        // Loads top-level categories. Unwrapping runs after compose, so the observer gets the
        // plain list.
        provide(QuotationApi.class).getQuotationCategoryOneList()
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void loadSubCategories(String parentId, Observer<List<Category>> observer)
    {
        // Loads the second-level categories under parentId.
        provide(QuotationApi.class).getQuotationCategoryTwoList(parentId)
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(2, observer));
    }
}
