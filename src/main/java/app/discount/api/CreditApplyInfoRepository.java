/*
 * Fetches a user's credit application through CreditApi and passes the result object to the
 * observer. A response whose result is null becomes an error instead of an empty value.
 */
package app.discount.api;

import alderio.CreditApi;

import contract.CreditApplyInfoContract;

import com.module.discount.data.bean.CreditApplyInfo;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.RxSchedulers;

public class CreditApplyInfoRepository extends DisposableStore implements CreditApplyInfoContract {

    @Override
    public void getCreditApplyInfo(String userId, Observer<CreditApplyInfo> observer) {
        provide(CreditApi.class)
                .getCreditApplyInfo(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    // Only a null result counts as a failure here. Any non-null result is passed
                    // on, and the error carries the fixed message "redirect".
                    if (response.getResult() == null) {
                        return Observable.error(new Exception("redirect"));
                    }
                    return Observable.just(response.getResult());
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
