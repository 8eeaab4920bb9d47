/*
 * Fetches the brand list from ProductApi. After the scheduler transform it unwraps the response
 * into a List<Brand> and delivers that to the observer through an ObserverAdapter.
 */
package app.discount.api;

import alderio.ProductApi;

import datasource.BrandDataSource;

import com.module.discount.data.bean.Brand;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class BrandRepository extends DisposableStore implements BrandDataSource
{
    @Override
    public void loadBrands(Observer<List<Brand>> observer)
    {
        provide(ProductApi.class).getBrandList()
                                 .compose(RxSchedulers.applyObservable())
                                 .flatMap(ResponseMapper.unwrap())
                                 .subscribe(new ObserverAdapter<>(1, observer));
    }
}
