package app.discount.presenter;

import app.contract.CartContract;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import mvp.Observer;

import java.util.List;

/**
 * Completes a batch delete of cart items.
 */
public class CartBatchObserver implements Observer<SimpleResponse> {

  public final CartPresenter presenter;
  public final List items;

  public CartBatchObserver(CartPresenter presenter, List items) {
    this.presenter = presenter;
    this.items = items;
  }

  /**
   * Loading is dismissed first on every path, including a rejected response.
   */
  @Override public void onNext(SimpleResponse data) {
    ((CartContract.CartView) CartPresenter.getView3(presenter)).dismissLoading();
    // Only a successful response removes the given items and refreshes the summary.
    if (data.isSuccessful()) {
      ((CartContract.CartView) CartPresenter.getView4(presenter))
          .showToast(R.string.product_delete_success);
      ((CartContract.CartView) CartPresenter.getView5(presenter)).showCartItems(
          CartPresenter.removeAndRegroupOf(presenter, items));
      CartPresenter.refreshSummaryOf(presenter);
    } else {
      ((CartContract.CartView) CartPresenter.getView6(presenter)).showToast(data.getMessage());
    }
  }

  /**
   * Errors also dismiss loading before the error is shown.
   */
  @Override public void onError(Throwable e) {
    ((CartContract.CartView) CartPresenter.getView7(presenter)).dismissLoading();
    ((CartContract.CartView) CartPresenter.getView8(presenter))
        .showError(e, R.string.product_delete_failure);
  }
}
