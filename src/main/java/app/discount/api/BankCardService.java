/*
 * Fetches the signed-in user's bank cards. getBankCards reads the user id from UserManager and
 * requests that user's cards from UserApi. It composes RxSchedulers.ioToMain(), unwraps the
 * payload with ResponseMapper.extractResult() and hands the card list to the caller's Observer
 * through an ObserverAdapter.
 */
package app.discount.api;

import alderio.UserApi;

import contract.BankCardApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class BankCardService extends DisposableStore implements BankCardApi {
    @Override
    public void getBankCards(Observer<List<BankCard>> callback) {
        final String userId = UserManager.getInstance().getUserId();
        provide(UserApi.class)
                .getUserBankCards(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, callback));
    }

    @Override
    public void deleteBankCard(String bankCardId, Observer<SimpleResponse> callback) {

    }
}
