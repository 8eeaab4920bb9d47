/*
 * Passes the propaganda string to HomePageApi.searchProducts and delivers the mapped list of
 * Product to the observer after the shared schedulers.
 */
package app.discount.api;

import alderio.HomePageApi;

import app.discount.service.SternProductService;

import com.module.discount.data.bean.Product;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class SternProductApiImpl extends DisposableStore implements SternProductService {

    @Override
    public void fetchSternProducts(String propaganda, Observer<List<Product>> observer) {
        provide(HomePageApi.class).searchProducts(propaganda)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
