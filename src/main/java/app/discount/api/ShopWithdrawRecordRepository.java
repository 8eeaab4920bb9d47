/*
 * Loads withdrawal records through ShopApi and delivers the unwrapped list through an adapter
 * built with 1.
 */
package app.discount.api;

import alderio.ShopApi;

import com.module.discount.data.bean.WithdrawRecord;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

import contract.WithdrawContract;

/**
 * Lists withdrawals for the shop held by UserManager at call time. The result is unwrapped before
 * it reaches the observer.
 */
public class ShopWithdrawRecordRepository extends DisposableStore implements WithdrawContract {

    @Override
    public void getWithdrawRecords(Observer<List<WithdrawRecord>> observer) {
        // Whatever UserManager holds, even no shop id, is passed to getShopWithdrawList unchanged.
        String shopId = UserManager.getInstance().getShopId();
        provide(ShopApi.class)
                .getShopWithdrawList(shopId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
