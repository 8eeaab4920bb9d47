/*
 * Sends SalesmanApi requests for adding a bank card under the signed-in user's id and for a phone
 * code, each wrapped in a numbered DisposableStore.ObserverAdapter around the caller's Observer.
 */
package app.discount.api;

import contract.AccountContract;

import alderio.SalesmanApi;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class AccountRepository extends DisposableStore implements AccountContract {
	/**
	 * Adds the signed-in user's id. Takes the form's values in BankCardEditPresenter's order.
	 */
	@Override
	public void submitWithdrawAccount(String cardNumber, String bankName, String holderName, String code,
									  String phone, Observer<SimpleResponse> observer) {
		final String userId = UserManager.getInstance().getUserId();
		// The API takes the holder name before the card number and bank name, with the code after
		// the phone.
		provide(SalesmanApi.class).addSalesmanBankCard(userId, holderName, cardNumber, bankName, phone, code)
			.compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void getAccountDetail(String mobile, Observer<String> observer) {
		// Sends a phone code to mobile; mapText() gives the observer a String.
		provide(SalesmanApi.class).sendSalesmanPhoneCode(mobile).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapText()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}
}
