/*
 * Handles the server reply to removing a single product from the cart. An accepted reply drops
 * that product from the presenter's list, redraws the regrouped items and recalculates the
 * summary; a rejected reply only shows the server's message.
 */
package app.discount.presenter;

import app.contract.CartContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import subscriber.BaseSubscriber;

import java.util.Collections;

public class AddToCartObserver extends BaseSubscriber<SimpleResponse> {

  public final CartPresenter presenter;
  public final CartProduct product;

  public AddToCartObserver(CartPresenter presenter, Dismissible dismissible, CartProduct product) {
    super(dismissible);
    this.presenter = presenter;
    this.product = product;
  }

  @Override public void onSuccess(SimpleResponse data) {
    if (data.isSuccessful()) {
      presenter.view
          .showToast(R.string.product_delete_success);
      presenter.view.showCartItems(
          CartPresenter.removeAndRegroupOf(presenter, Collections.singletonList(product)));
      CartPresenter.refreshSummaryOf(presenter);
    } else {
      presenter.view.showToast(data.getMessage());
    }
  }

  @Override public void onFailure(Throwable e) {
    presenter.view
        .showError(e, R.string.product_delete_failure);
  }
}
