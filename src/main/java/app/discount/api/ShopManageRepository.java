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
    public void sendPhoneCode(String phone, Observer<String> observer) {
        // Sends a withdraw phone code for the given phone. The unwrapped String goes to the observer.
        provide(ShopApi.class)
                .sendShopWithdrawPhoneCode(phone)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    @Override
    public void withdraw(String phone, String phoneCode, String amount, String bankCardId, String orderNos, Observer<SimpleResponse> observer) {
        String shopId = UserManager.getInstance().getShopId();
        // withdrawShopMoney takes the phone, phone code, order numbers and card id in that order.
        // amount is not passed.
        provide(ShopApi.class)
                .withdrawShopMoney(shopId, phone, phoneCode, orderNos, bankCardId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(3, observer));
    }
}
