/*
 * Fetches a user's CreditInfo through CreditApi. The scheduler transformer is applied first, then
 * unwrap turns the response into the bare CreditInfo that the observer expects.
 */
package app.discount.api;

import alderio.CreditApi;

import contract.CreditInfoContract;

import com.module.discount.data.bean.CreditInfo;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CreditInfoRepository extends DisposableStore implements CreditInfoContract {

    @Override
    public void getCreditInfo(String userId, Observer<CreditInfo> observer) {
        provide(CreditApi.class)
                .getCreditInfo(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
