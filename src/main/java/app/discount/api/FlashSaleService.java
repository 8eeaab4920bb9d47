/*
 * Loads the current flash-sale products from ProductApi. It composes RxSchedulers.ioToMain(),
 * unwraps the payload with ResponseMapper.extractResult() and delivers the product list to the
 * observer through an ObserverAdapter.
 */
package app.discount.api;

import alderio.ProductApi;

import contract.FlashSaleApi;

import com.module.discount.data.bean.FlashSaleProduct;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class FlashSaleService extends DisposableStore implements FlashSaleApi {
    @Override
    public void loadFlashSales(Observer<List<FlashSaleProduct>> observer) {
        provide(ProductApi.class).getFlashSaleProducts()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, observer));
    }
}
