/*
 * Handles the reply to checking or unchecking every cart item, applying the flag to the whole cart
 * only when the server accepts.
 */
package app.discount.presenter;

import app.contract.CartContract;

import com.module.discount.data.SimpleResponse;

import mvp.Observer;

public class CartSelectObserver implements Observer<SimpleResponse> {

  public final CartPresenter presenter;
  public final boolean selected;

  public CartSelectObserver(CartPresenter presenter, boolean selected) {
    this.presenter = presenter;
    this.selected = selected;
  }

  @Override public void onNext(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showCartItems(CartPresenter.applyCheckedToAllOf(presenter, selected));
    } else {
      presenter.view.showToast(data.getMessage());
    }
    // The summary is recalculated on every outcome, errors included, so the totals follow whatever
    // check state the list now shows.
    CartPresenter.refreshSummaryOf(presenter);
  }

  @Override public void onError(Throwable e) {
    presenter.view.showError(e);
    CartPresenter.refreshSummaryOf(presenter);
  }
}
