/*
 * Handles the cart product list loaded for CartPresenter. On success it shows content, passes the
 * products grouped by currency to the view and then refreshes the summary. On failure it shows the
 * error on the state view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.CartProduct;
import java.util.List;

public class CartListObserver extends BaseSubscriber<List<CartProduct>> {

  public final CartPresenter presenter;

  public CartListObserver(CartPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override public void onSuccess(List<CartProduct> cartProducts) {
    presenter.getView().getStateView().showContent();

    presenter.getView().showCartItems(CartPresenter.groupByCurrencyOf(presenter, cartProducts));
    CartPresenter.refreshSummaryOf(presenter);
  }

  @Override public void onFailure(Throwable e) {
    presenter.getView().showError(presenter.getView().getStateView(), e);
  }
}
