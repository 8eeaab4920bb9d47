/*
 * Any reduction that comes back is handed to showToggled with no further check, and any error is
 * shown with the delete-failure message. The dismissible goes to BaseSubscriber.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.FullReductionContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.bean.FullReduction;

/**
 * Handles switching a reduction on or off and passes the returned reduction to the view.
 */
public class FullReductionObserver extends BaseSubscriber<FullReduction> {

  public final FullReductionPresenter presenter;

  public FullReductionObserver(FullReductionPresenter presenter, Dismissible dismissible) {
    super(dismissible);
    this.presenter = presenter;
  }

  @Override public void onSuccess(FullReduction reduction) {
    presenter.view
        .showToggled(reduction);
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.delete_failure);
  }
}
