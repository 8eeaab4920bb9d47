/*
 * Loads a user's stock addresses through the network StockAddressApi. It composes
 * RxSchedulers.ioToMain(), unwraps the payload with ResponseMapper.extractResult() and delivers
 * the list to the observer through an ObserverAdapter.
 */
package app.discount.api;

import alderio.StockAddressApi;

import contract.StockAddressListApi;

import com.module.discount.data.bean.StockAddress;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class StockAddressListService extends DisposableStore implements StockAddressListApi {
    @Override
    public void loadStockAddresses(String userId, Observer<List<StockAddress>> observer) {
        provide(StockAddressApi.class).getStockAddressList(userId).compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, observer));
    }
}
