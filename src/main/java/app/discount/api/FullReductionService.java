/*
 * Manages a shop's full-reduction rules through ShopApi: listing them, flipping one rule's enable
 * flag, adding a rule and deleting one. Every call composes RxSchedulers.ioToMain() and reports
 * through an ObserverAdapter. Only the list and toggle calls inspect the response. Save and delete
 * pass the raw SimpleResponse straight to the caller, who must read its status.
 */
package app.discount.api;

import alderio.ShopApi;

import contract.FullReductionApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.FullReduction;

import app.discount.exception.ApiException;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.Observable;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class FullReductionService extends DisposableStore implements FullReductionApi {
    @Override
    public void loadFullReductions(String shopId, Observer<List<FullReduction>> callback) {
        provide(ShopApi.class).getShopReductions(shopId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(4, callback));
    }

    @Override
    public void toggleEnableType(FullReduction fullReduction, Observer<FullReduction> callback) {
        // Enable type 1 becomes 0, and every other value becomes 1: 1 -> 0, 0 -> 1, 2 -> 1.
        final int newE = fullReduction.getEnableType() == 1 ? 0 : 1;
        provide(ShopApi.class).updateReductionEnableType(fullReduction.getId(), newE)
                .compose(RxSchedulers.ioToMain())
                .flatMap(response -> {
                    // The caller's FullReduction is changed in place only after the server reports
                    // success. On failure the object keeps its old flag, and the observer gets an
                    // ApiException carrying the server message.
                    if (response.isSuccessful()) {
                        fullReduction.setEnableType(newE);
                        return Observable.just(fullReduction);
                    } else {
                        return Observable.error(new ApiException(response.getMessage()));
                    }
                })
                .subscribe(new ObserverAdapter(3, callback));
    }

    @Override
    public void saveFullReduction(FullReduction fullReduction, Observer<SimpleResponse> callback) {
        // Only the shop id, the order-amount threshold value and the reduction money are sent;
        // other fields of the FullReduction are not used here.
        provide(ShopApi.class).addShopReduction(fullReduction.getShopId(),
                fullReduction.getOrderMoneyReductionValue(), fullReduction.getReductionMoney())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(1, callback));
    }

    @Override
    public void deleteFullReduction(FullReduction fullReduction, Observer<SimpleResponse> callback) {
        provide(ShopApi.class).deleteShopReduction(fullReduction.getId())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(2, callback));
    }
}
