/*
 * Shows the order wrappers loaded for OrderPresenter and switches the state view to content or
 * empty. A failure is shown on the state view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.OrderWrapper;
import java.util.List;

public class OrderListObserver extends BaseSubscriber<List<OrderWrapper>> {

  public final OrderPresenter presenter;

  /**
   * toastView is handed to BaseSubscriber, and the presenter is kept so its view can be reached.
   */
  public OrderListObserver(OrderPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override public void onSuccess(List<OrderWrapper> orderWrappers) {
    // Orders are shown (an empty list drops the old rows) before switching to content or empty.
    presenter.getView().showOrders(orderWrappers);
    if (!orderWrappers.isEmpty()) {
      presenter.getView().getStateView().showContent();
    }
    else presenter.getView().getStateView().showEmpty();
  }

  @Override public void onFailure(Throwable e) {
    presenter.getView().showError(presenter.getView().getStateView(), e);
  }
}
