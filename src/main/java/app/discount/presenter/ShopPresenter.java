/*
 * Loads a code string for the logged-in user through UserRepository.getRedpocketMoney when the
 * screen starts; ShopSubscriber passes the result to the view. loadCode can be called again to
 * reload.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.ShareCodeContract;
import app.discount.api.UserRepository;

import mvp.BaseMvpPresenter;

public class ShopPresenter extends BaseMvpPresenter<UserRepository, ShareCodeContract.ShareCodeView> implements ShareCodeContract.ShareCodePresenter {

	@Override
	public void onStart() {
		loadCode();
	}

	@Override
	public void loadCode() {
		String userId = UserManager.getInstance().getUserId();
		model.getRedpocketMoney(userId, new ShopSubscriber(this, view));
	}

	@NonNull
	@Override
	public UserRepository createModel() {
		return new UserRepository();
	}
}
