/*
 * Handles the reply to checking or unchecking a set of cart items. An accepted reply applies the
 * flag to those items and redraws the regrouped cart.
 */
package app.discount.presenter;

import app.contract.CartContract;

import com.module.discount.data.SimpleResponse;

import mvp.Observer;

import java.util.List;

public class CartRefreshObserver implements Observer<SimpleResponse> {

  public final CartPresenter presenter;
  public final List items;
  public final boolean selected;

  public CartRefreshObserver(CartPresenter presenter, List items, boolean selected) {
    this.presenter = presenter;
    this.items = items;
    this.selected = selected;
  }

  @Override public void onNext(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showCartItems(CartPresenter.setCheckedAndRegroupOf(presenter, items, selected));
    } else {
      presenter.view.showToast(data.getMessage());
    }
    // The summary is recalculated after both accepted and rejected replies, but not after an
    // error.
    CartPresenter.refreshSummaryOf(presenter);
  }

  @Override public void onError(Throwable e) {
    presenter.view.stopRefreshing();
    presenter.view.showError(e);
  }
}
