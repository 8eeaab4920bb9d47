/*
 * Requests a phone code and submits a withdrawal through SalesmanApi, attaching the signed-in
 * user's id to the withdrawal and sending results through ObserverAdapter 2 and 3.
 */
package app.discount.api;

import contract.ShareContract;

import alderio.SalesmanApi;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShareRepository extends DisposableStore implements ShareContract {
	/**
	 * Requests a phone code for the given phone, using the same call as AccountRepository.getAccountDetail.
	 */
	@Override
	public void sendPhoneCode(String phone, Observer<String> observer) {
		provide(SalesmanApi.class).sendSalesmanPhoneCode(phone).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapText()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}

	@Override
	public void withdraw(String phone, String phoneCode, String amount, String bankCardId, String orderNos, Observer<SimpleResponse> observer) {
		final String userId = UserManager.getInstance().getUserId();
		// The withdrawal sends the user id, phone, phone code, amount and bank card id in that
		// order, and the reply reaches the observer as an unwrapped SimpleResponse.
		provide(SalesmanApi.class).withdrawSalesmanMoney(userId, phone, phoneCode, amount, bankCardId).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}
}
