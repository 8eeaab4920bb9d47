/*
 * Reports a successful password change with a toast and then calls the view's showShopInfo; on
 * failure it shows the modify-failure message. The dismissible passed in goes to BaseSubscriber.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.ShopInfoContract;
import app.core.Dismissible;

import com.module.discount.R;

public class ChangePasswordObserver extends BaseSubscriber<String> {

  public final ChangePasswordPresenter presenter;

  public ChangePasswordObserver(ChangePasswordPresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override public void onSuccess(String data) {
    presenter.view
        .showToast(R.string.modify_success);
    presenter.view.showShopInfo();
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.modify_failure);
  }
}
