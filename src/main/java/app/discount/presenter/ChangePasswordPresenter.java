/*
 * Validates the password-change form held in a ShopInfoView and sends it through SessionApiImpl,
 * with ChangePasswordObserver handling the reply.
 */
package app.discount.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.ShopInfoContract;
import app.core.Dismissible;
import app.discount.api.SessionApiImpl;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

public class ChangePasswordPresenter
    extends BaseMvpPresenter<SessionApiImpl, ShopInfoContract.ShopInfoView>
    implements ShopInfoContract.ShopInfoPresenter {

  /**
   * The checks run in order and stop at the first failure, each with its own toast: old value
   * present, new value present and at least 6 characters, repeat present, repeat equal to the new
   * value. For example, a new value of "abc12" fails the length check before the repeat is read.
   */
  @Override public void loadShopInfo() {
    String password = view.getShopAddress();
    String mobile = view.getShopPhone();
    String passwordAgain = view.getShopName();
    if (TextUtils.isEmpty(password)) {
      view.showToast(R.string.label_old_password_warning);
      return;
    }
    if (TextUtils.isEmpty(mobile)) {
      view.showToast(R.string.label_new_password_warning);
      return;
    }
    if (mobile.length() < 6) {
      view.showToast(R.string.label_new_password_error);
      return;
    }
    if (TextUtils.isEmpty(passwordAgain)) {
      view.showToast(R.string.label_new_password_again_warning);
      return;
    }
    if (!TextUtils.equals(mobile, passwordAgain)) {
      view.showToast(R.string.label_password_different);
      return;
    }
    String userId = UserManager.getInstance().getUserId();
    // The loading dialog opens only once every check has passed, and its handle goes to the
    // observer.
    Dismissible dismissible = view.showLoading(R.string.modify_info);
    // Only the old value and the mobile value are sent; the repeat is used solely for the equality
    // check.
    model.requestSessionKey(userId, password, mobile, new ChangePasswordObserver(this, dismissible));
  }

  @NonNull @Override public SessionApiImpl createModel() {
    return new SessionApiImpl();
  }
}
