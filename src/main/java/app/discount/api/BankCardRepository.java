/*
 * Fetches the signed-in user's saved bank cards and deletes a card by id through SalesmanApi,
 * reporting to the caller's Observer through DisposableStore.ObserverAdapter instances numbered 1
 * and 2.
 */
package app.discount.api;

import contract.BankCardApi;

import alderio.SalesmanApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class BankCardRepository extends DisposableStore implements BankCardApi {

	@Override
	public void getBankCards(Observer<List<BankCard>> observer) {
		final String userId = UserManager.getInstance().getUserId();
		provide(SalesmanApi.class).getSalesmanBankCards(userId).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void deleteBankCard(String bankCardId, Observer<SimpleResponse> observer) {
		// Delete replies go straight to the observer as a SimpleResponse, with no ResponseMapper
		// step, unlike the list call.
		provide(SalesmanApi.class).deleteSalesmanBankCard(bankCardId).compose(RxSchedulers.ioMain())
			.subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}
}
