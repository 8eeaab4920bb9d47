package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.FullReductionContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

/**
 * Handles the result of adding a reduction.
 */
public class ReductionStatusObserver extends BaseSubscriber<SimpleResponse> {

  public final FullReductionPresenter presenter;

  public ReductionStatusObserver(FullReductionPresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override public void onSuccess(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showToast(R.string.save_success);
      // Reloads the list, without the loading state, only on success; a rejected save reloads
      // nothing.
      presenter.loadReductions(false);
    } else {
      presenter.view
          .showToast(data.getMessage());
    }
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.save_failure);
  }
}
