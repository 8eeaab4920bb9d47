/*
 * Reads and cancels crowd-funding orders through CrowdFundingApi. The list call unwraps its
 * response so the observer gets the bare order list. The cancel call passes its SimpleResponse
 * through untouched.
 */
package app.discount.api;

import alderio.CrowdFundingApi;

import app.contract.CrowdFundingContract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CrowdFundingOrder;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CrowdFundingRepository extends DisposableStore implements CrowdFundingContract {

    @Override
    public void getCrowdFundingOrders(String userId, Observer<List<CrowdFundingOrder>> observer) {
        provide(CrowdFundingApi.class)
                .listCrowdFundingOrders(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void cancelCrowdFunding(String depositOrderId, Observer<SimpleResponse> observer) {
        // Cancelling is keyed by the deposit order id, and its adapter gets tag 2 where the
        // listing uses tag 1.
        provide(CrowdFundingApi.class)
                .cancelDepositOrder(depositOrderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
