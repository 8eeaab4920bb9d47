/*
 * Lists the current shop's bank cards and deletes a card by id, both through ShopApi. Both calls
 * use RxSchedulers.applySchedulers, and each result goes to an ObserverAdapter.
 */
package app.discount.api;

import alderio.ShopApi;

import contract.BankCardApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

/**
 * Lists and deletes bank cards of the shop held by UserManager.
 */
public class ShopBankCardRepository extends DisposableStore implements BankCardApi {

    /**
     * The shop id is read at call time, so a shop change in UserManager applies from the next
     * call.
     */
    @Override
    public void getBankCards(Observer<List<BankCard>> observer) {
        // The list is scoped to the current shop id, and callers cannot choose another shop.
        String shopId = UserManager.getInstance().getShopId();
        // unwrap leaves the observer with the List<BankCard> itself. The list call passes 1 to its
        // adapter, and deletion passes 2.
        provide(ShopApi.class)
                .getShopBankCards(shopId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void deleteBankCard(String bankCardId, Observer<SimpleResponse> observer) {
        // Deletion goes by card id only. The raw SimpleResponse is passed on without being
        // unwrapped.
        provide(ShopApi.class)
                .deleteShopBankCard(bankCardId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
