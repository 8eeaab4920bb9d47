package app.discount.presenter;

import app.net.ApiSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.CartProduct;
import java.util.List;

public class CartListObserver extends ApiSubscriber<List<CartProduct>> {

  public final CartPresenter presenter;

  public CartListObserver(CartPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override public void onSuccess(List<CartProduct> cartProducts) {
    // Unlike the other list observers, this one shows content even for an empty cart.
    presenter.getView().getLoadingView().showContent();

    presenter.getView().showCartItems(presenter.groupByCurrencyOf(cartProducts));
    // The summary is refreshed after the grouped items are displayed.
    presenter.refreshSummaryOf();
  }

  @Override public void onError(Throwable e) {
    presenter.getView().showError(presenter.getView().getLoadingView(), e);
  }
}
