/*
 * Receives account info for the pay screen. When the presenter's view supports pay method
 * selection, it shows the choices built from the presenter's pay info together with the account
 * data; for any other view, a success does nothing.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.PayMethodContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;

public class AccountInfoObserver extends BaseSubscriber<AccountInfo> {

  public final PayPresenter presenter;

  public AccountInfoObserver(PayPresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override public void onSuccess(AccountInfo data) {
    // The instanceof check lets views without the selection screen share this presenter, without a
    // cast failure.
    if (presenter.view instanceof PayMethodContract.PayMethodSelectView) {
      ((PayMethodContract.PayMethodSelectView) presenter.view).showPaySelection(
          PayPresenter.getPayInfo(presenter).getType(),
          PayPresenter.getPayInfo(presenter).getOrderNo(),
          PayPresenter.getPayInfo(presenter).getPayment(),
          data);
    }
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.query_failure);
  }
}
