/*
 * Turns an integer payment status into feedback. A value of 1 shows failure; -1 shows success and
 * posts TAG_ORDER_PAID with the pay info; every other value does nothing.
 */
package app.discount.presenter;

import app.contract.PayMethodContract;

import com.module.discount.R;

import mvp.Observer;

import app.event.EventTracker;

public class PaymentStatusObserver implements Observer<Integer> {

  public final PayPresenter presenter;

  public PaymentStatusObserver(PayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(Integer data) {
    // data is unboxed here, so a null status throws NullPointerException.
    if (data == 1) {
      presenter.view
          .showToast(R.string.payment_failure);
    } else if (data == -1) {
      presenter.view
          .showToast(R.string.payment_success);
      EventTracker.post("TAG_ORDER_PAID", PayPresenter.getPayInfo(presenter));
    }
  }

  @Override public void onError(Throwable e) {
    presenter.view
        .showError(e, R.string.payment_failure);
  }
}
