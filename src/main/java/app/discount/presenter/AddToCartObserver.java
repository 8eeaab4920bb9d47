package app.discount.presenter;

import app.contract.CartContract;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import subscriber.BaseSubscriber;

import java.util.Collections;

/**
 * Completes a request for a single cart product; on success that product is dropped from the shown
 * cart and the summary is rebuilt.
 */
public class AddToCartObserver extends BaseSubscriber<SimpleResponse> {

  public final CartPresenter presenter;
  public final CartProduct product;

  public AddToCartObserver(CartPresenter presenter, Dismissible dismissible, CartProduct product) {
    super(dismissible);
    this.presenter = presenter;
    this.product = product;
  }

  @Override public void onSuccess(SimpleResponse data) {
    // A failure reported in the response only shows its message; the cart list and summary stay
    // unchanged.
    if (data.isSuccessful()) {
      ((CartContract.CartView) CartPresenter.getView22(presenter))
          .showToast(R.string.product_delete_success);
      ((CartContract.CartView) CartPresenter.getView23(presenter)).showCartItems(
          CartPresenter.removeAndRegroupOf(presenter, Collections.singletonList(product)));
      // The summary is refreshed only on success.
      CartPresenter.refreshSummaryOf(presenter);
    } else {
      ((CartContract.CartView) CartPresenter.getView24(presenter)).showToast(data.getMessage());
    }
  }

  @Override public void onFailure(Throwable e) {
    ((CartContract.CartView) CartPresenter.getView2(presenter))
        .showError(e, R.string.product_delete_failure);
  }
}
