/*
 * Applies a quantity change to one cart product only after the server accepts it, then redraws
 * that single item and the summary.
 */
package app.discount.presenter;

import app.contract.CartContract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import mvp.Observer;

public class CartQuantityObserver implements Observer<SimpleResponse> {

  public final CartPresenter presenter;
  public final CartProduct product;
  public final int quantity;

  public CartQuantityObserver(CartPresenter presenter, CartProduct product, int quantity) {
    this.presenter = presenter;
    this.product = product;
    this.quantity = quantity;
  }

  @Override public void onNext(SimpleResponse data) {
    if (data.isSuccessful()) {
      // The local product keeps its old quantity until this point, so a rejected or failed request
      // leaves the shown cart unchanged.
      product.setQuantity(quantity);
      presenter.view.showCartItem(product);
      CartPresenter.refreshSummaryOf(presenter);
    } else {
      presenter.view.showToast(data.getMessage());
    }
  }

  @Override public void onError(Throwable e) {
    presenter.view.showError(e);
  }
}
