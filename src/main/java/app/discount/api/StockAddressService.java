/*
 * Saves a stock address through the network StockAddressApi and chooses between add and update by
 * whether the StockAddress already has an id. The contract interface with the same simple name is
 * imported, so the network interface is written fully qualified. Either way the caller receives a
 * SimpleResponse through an ObserverAdapter.
 */
package app.discount.api;

import contract.StockAddressApi;

import app.util.StringUtils;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.StockAddress;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.RxSchedulers;

public class StockAddressService extends DisposableStore implements StockAddressApi {
    @Override
    public void saveStockAddress(String userId, StockAddress stockAddress, Observer<SimpleResponse> callback) {
        alderio.StockAddressApi api = provide(alderio.StockAddressApi.class);
        // An empty id means a new address, so addStockAddress is called without an id. Otherwise
        // updateStockAddress receives the existing id right after the user id, followed by the
        // same fields as the add call.
        Observable<SimpleResponse> future = StringUtils.isEmpty(stockAddress.getId())
                ? api.addStockAddress(userId,
                stockAddress.getStockName(),
                stockAddress.getProvince(),
                stockAddress.getCity(),
                stockAddress.getDistrict(),
                stockAddress.getStockAddress(),
                stockAddress.getLongitude(),
                stockAddress.getLatitude())
                .map(response -> {
                    // The add call's response is copied field by field into a SimpleResponse, with
                    // its result placed in data. This gives both branches the same
                    // Observable<SimpleResponse> type.
                    SimpleResponse response2 = new SimpleResponse();
                    response2.setStatus(response.getStatus());
                    response2.setData(response.getResult());
                    response2.setMessage(response.getMessage());

                    return response2;
                })
                : api.updateStockAddress(userId,
                stockAddress.getId(),
                stockAddress.getStockName(),
                stockAddress.getProvince(),
                stockAddress.getCity(),
                stockAddress.getDistrict(),
                stockAddress.getStockAddress(),
                stockAddress.getLongitude(),
                stockAddress.getLatitude());

        // Scheduling is composed once on whichever branch was chosen, and the Observable is
        // subscribed only here.
        future.compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(1, callback));
    }
}
