/*
 * Keeps the reduction the request was for, so an accepted reply can tell the view exactly which
 * one to drop. When the server rejects the request, its own message is shown instead.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.contract.FullReductionContract;
import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.FullReduction;

/**
 * Handles the result of deleting a reduction.
 */
public class FullReductionSaveObserver extends BaseSubscriber<SimpleResponse> {

  public final FullReductionPresenter presenter;
  /**
   * Captured at creation and read only on an accepted reply.
   */
  public final FullReduction reduction;

  public FullReductionSaveObserver(FullReductionPresenter presenter, Dismissible dismissible,
      FullReduction reduction) {
    super(dismissible);
    this.presenter = presenter;
    this.reduction = reduction;
  }

  @Override public void onSuccess(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showToast(com.module.discount.R.string.reduction_save_success);
      presenter.view
          .showRemoved(reduction);
    } else {
      presenter.view
          .showToast(data.getMessage());
    }
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, com.module.discount.R.string.reduction_save_failure);
  }
}
