/*
 * Handles the response to a withdrawal request sent by WithdrawPresenter. The loading dialog is
 * passed to BaseSubscriber.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.event.EventTracker;
import subscriber.BaseSubscriber;
import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

/**
 * Reports the result of a withdrawal submitted by WithdrawPresenter.submitWithdraw.
 */
public class WithdrawObserver extends BaseSubscriber<SimpleResponse> {

  public final WithdrawPresenter presenter;

  public WithdrawObserver(WithdrawPresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(SimpleResponse response) {
    // A response that is not successful toasts its own message and posts no event.
    if (response.isSuccessful()) {
      presenter.getView().showWithdrawSubmitted();
      // Posting TAG_WITHDRAW_SUCCEED makes a registered ExtensionPresenter reload its order
      // overview.
      EventTracker.post("TAG_WITHDRAW_SUCCEED");
    }
    else presenter.getView().showToast(response.getMessage());
  }

  @Override
  public void onFailure(Throwable e) {
    presenter.getView().showError(e, R.string.text_error);
  }
}
