/*
 * Reacts to a payment result. Only a status equal to the string "9000" counts as paid: it shows a
 * success toast and posts TAG_ORDER_PAID with the presenter's pay info. Any other status shows the
 * result's memo.
 */
package app.discount.presenter;

import app.contract.PayMethodContract;

import com.module.discount.R;
import com.module.discount.data.bean.PayResult;

import mvp.Observer;

import app.event.EventTracker;

public class PaymentResultObserver implements Observer<PayResult> {

  public final PayPresenter presenter;

  public PaymentResultObserver(PayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(PayResult data) {
    // Calling equals on the literal means a null status takes the memo branch instead of throwing.
    if ("9000".equals(data.getStatus())) {
      presenter.view
          .showToast(R.string.payment_success);
      EventTracker.post("TAG_ORDER_PAID", PayPresenter.getPayInfo(presenter));
    } else {
      presenter.view.showToast(data.getMemo());
    }
  }

  @Override public void onError(Throwable e) {
    presenter.view
        .showError(e, R.string.payment_failure);
  }
}
