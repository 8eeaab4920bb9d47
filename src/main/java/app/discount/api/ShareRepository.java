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
	 * Requests a phone code for mobile, using the same call as AccountRepository.getAccountDetail.
	 */
	@Override
	public void getShopSetting(String mobile, Observer<String> observer) {
		provide(SalesmanApi.class).sendSalesmanPhoneCode(mobile).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapText()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}

	/**
	 * Withdraws money for the signed-in user. The user id comes from the current session, not from
	 * the arguments.
	 */
	@Override
	public void updateShopSetting(String money, String sign, String code, String bindCardId, String mobile, Observer<SimpleResponse> observer) {
		final String userId = UserManager.getInstance().getUserId();
		provide(SalesmanApi.class).withdrawSalesmanMoney(userId, money, sign, code, bindCardId).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}
}
