/*
 * Handles a shop's bank card through ShopApi. submitWithdrawAccount adds the card for the current
 * shop and passes back the SimpleResponse. getAccountDetail calls sendShopBankCardPhoneCode with
 * the given id and turns its response into text.
 */
package app.discount.api;

import alderio.ShopApi;

import contract.AccountContract;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShopRepository extends DisposableStore implements AccountContract {
    @Override
    public void submitWithdrawAccount(String cardNumber, String bankName, String holderName, String code, String phone, Observer<SimpleResponse> observer) {
        // The shop id is read at call time. The form's values come in BankCardEditPresenter's order.
        String shopId = UserManager.getInstance().getShopId();
        // The API takes the holder name before the card number, so the arguments are reordered
        // from the method's own parameter list.
        provide(ShopApi.class)
                .addShopBankCard(shopId, holderName, cardNumber, bankName, phone, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void getAccountDetail(String id, Observer<String> observer) {
        // Requests a bank-card phone code for the given id. The observer receives the String
        // produced by mapText, with tag 2 on its adapter.
        provide(ShopApi.class)
                .sendShopBankCardPhoneCode(id)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
