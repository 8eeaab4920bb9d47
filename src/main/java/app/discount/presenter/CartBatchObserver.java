/*
 * Handles the reply to deleting several cart items at once. When the server accepts, it removes
 * the given items and refreshes the summary; otherwise it shows the server's message.
 */
package app.discount.presenter;

import app.contract.CartContract;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import mvp.Observer;

import java.util.List;

public class CartBatchObserver implements Observer<SimpleResponse> {

  public final CartPresenter presenter;
  public final List items;

  public CartBatchObserver(CartPresenter presenter, List items) {
    this.presenter = presenter;
    this.items = items;
  }

  @Override public void onNext(SimpleResponse data) {
    // This is a plain Observer, not a BaseSubscriber, so it closes the loading indicator itself on
    // both paths, before doing anything else.
    presenter.view.dismissLoading();
    if (data.isSuccessful()) {
      presenter.view
          .showToast(R.string.product_delete_success);
      presenter.view.showCartItems(
          CartPresenter.removeAndRegroupOf(presenter, items));
      CartPresenter.refreshSummaryOf(presenter);
    } else {
      presenter.view.showToast(data.getMessage());
    }
  }

  @Override public void onError(Throwable e) {
    presenter.view.dismissLoading();
    presenter.view
        .showError(e, R.string.product_delete_failure);
  }
}
