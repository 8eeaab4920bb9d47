/*
 * Lists a user's credit orders by calling CreditApi.listRepaymentRecords, so the CreditOrder list
 * the observer receives is the unwrapped repayment-record list. Schedulers are applied before
 * unwrapping, as in the sibling repositories.
 */
package app.discount.api;

import alderio.CreditApi;

import contract.CreditOrderContract;

import com.module.discount.data.bean.CreditOrder;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CreditOrderRepository extends DisposableStore implements CreditOrderContract {

    @Override
    public void getCreditOrders(String userId, Observer<List<CreditOrder>> observer) {
        provide(CreditApi.class)
                .listRepaymentRecords(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
