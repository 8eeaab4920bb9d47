package app.discount.presenter;

import app.net.ApiSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.OrderWrapper;
import java.util.List;

public class OrderListObserver extends ApiSubscriber<List<OrderWrapper>> {

  public final OrderPresenter presenter;

  public OrderListObserver(OrderPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override public void onSuccess(List<OrderWrapper> orderWrappers) {
    // Orders are shown before switching to content. An empty list only hides the loading view.
    if (!orderWrappers.isEmpty()) {
      presenter.getView().showOrders(orderWrappers);
      presenter.getView().getLoadingView().showContent();
    }
    else presenter.getView().getLoadingView().hide();
  }

  @Override public void onError(Throwable e) {
    // Errors are shown against the loading view so it can leave its loading state.
    presenter.getView().showError(presenter.getView().getLoadingView(), e);
  }
}
