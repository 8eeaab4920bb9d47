package app.discount.api;

import alderio.ShopApi;

import contract.ShareContract;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

/**
 * Withdrawal flow for the current shop: send a phone code, then withdraw.
 */
public class ShopManageRepository extends DisposableStore implements ShareContract {

    @Override
    public void getShopSetting(String id, Observer<String> observer) {
        // Sends a withdraw phone code for the given id. The unwrapped String goes to the observer.
        provide(ShopApi.class)
                .sendShopWithdrawPhoneCode(id)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    @Override
    public void updateShopSetting(String accountNumber, String openAccountBank, String openAccountName, String branch, String code, Observer<SimpleResponse> observer) {
        String shopId = UserManager.getInstance().getShopId();
        // withdrawShopMoney takes the account number, bank, code and branch in that order.
        // openAccountName is not passed.
        provide(ShopApi.class)
                .withdrawShopMoney(shopId, accountNumber, openAccountBank, code, branch)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(3, observer));
    }
}
