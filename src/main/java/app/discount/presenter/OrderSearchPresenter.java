/*
 * Cancels an order or confirms its receipt through OrderActionApiImpl, using removeOrder and
 * archiveOrder respectively. Each action first shows a loading dialog and passes it to its
 * subscriber along with this presenter. OrderPresenter delegates its cancel and confirm calls
 * here.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import app.contract.CustomerServiceContract.CustomerServicePresenter;
import app.core.Dismissible;
import app.discount.api.OrderActionApiImpl;
import mvp.BaseMvpPresenter;
import mvp.MvpView;

public class OrderSearchPresenter extends BaseMvpPresenter<OrderActionApiImpl, MvpView>
      implements CustomerServicePresenter {

  @NonNull @Override public OrderActionApiImpl createModel() {
    return new OrderActionApiImpl();
  }

  @Override public void cancelOrder(String orderId) {
    Dismissible dismissible = view.showLoading();
    OrderCancelSubscriber cancelSubscriber = new OrderCancelSubscriber(this, dismissible);
    model.removeOrder(orderId, cancelSubscriber);
  }

  @Override public void confirmReceipt(String orderId) {
    Dismissible dismissible = view.showLoading();
    OrderReceiveSubscriber receiveSubscriber = new OrderReceiveSubscriber(this, dismissible);
    model.archiveOrder(orderId, receiveSubscriber);
  }
}
