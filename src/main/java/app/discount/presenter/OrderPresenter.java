/*
 * Loads the current user's orders for one status and reloads them when order events touch that
 * status. The status comes from the ARG_STATUS argument in onCreate, before onStart issues the
 * first load, and every load sends it with the user id and an OrderListObserver. Payment,
 * cancellation and receipt confirmation are handed to the PayPresenter and OrderSearchPresenter
 * components added in registerComponents. EventTracker registration spans onCreate to onDestroy.
 */
package app.discount.presenter;

import android.os.Bundle;
import androidx.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.PayContract;
import app.contract.PayContract.PayView;
import app.discount.api.OrderWrapperApiImpl;
import app.event.EventTracker;
import com.module.discount.data.bean.PayInfo;
import mvp.MvpPresenter;
import mvp.MvpPresenter.PresenterComponents;

public class OrderPresenter extends MvpPresenter<OrderWrapperApiImpl, PayView>
      implements PayContract.PayPresenter {

  public int status;

  @Override public void onCreate() {
    super.onCreate();
    EventTracker.register(this);

    Bundle arguments = view.getArguments();
    // Without arguments, status keeps the int default of 0.
    if (arguments != null) status = arguments.getInt("ARG_STATUS");
  }

  @Override public void onStart() {
    super.onStart();
    setPaying(true);
  }

  @Override public void registerComponents(@NonNull PresenterComponents components) {
    components.addAll(new PayPresenter(), new OrderSearchPresenter());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventTracker.unregister(this);
  }

  @NonNull @Override public OrderWrapperApiImpl createModel() {
    return new OrderWrapperApiImpl();
  }

  @Override public void setPaying(boolean showLoading) {
    if (showLoading) view.getStateView().showLoading();
    String userId = UserManager.getInstance().getUserId();
    model.fetchOrderWrappers(userId, status, new OrderListObserver(this, view));
  }

  // Reloads only when the event concerns the status shown by this list
  @Subscribe public void onOrderChanged(TaggedValue event) {
    // Events are ignored until the view reports its data as loaded.
    if (!view.isDataLoaded()) return;

    if (event.hasTag("TAG_ORDER_PAID")) {
      // For example, with status 3 a paid event changes nothing, while status -1 or 1 reloads.
      if (status != 3) setPaying(true);
    }
    else if (event.hasTag("TAG_ORDER_REPAID")) {
      if (status != 1) setPaying(true);
    }
    else if (event.hasTag("TAG_ORDER_CANCELED")) {
      // Only -1 and 1 reload here. Every other status, including the default 0, ignores the cancel
      // event.
      if (status == -1 || status == 1) setPaying(true);
    }
    else if (event.hasTag("TAG_ORDER_RECEIVE_CONFIRMED")) {
      if (status == -1 || status == 3) setPaying(true);
    }
    else if (event.hasTag("TAG_PAYMENT_VOUCHER_UPLOADED")) {
      if (status == -1 || status == 1) setPaying(true);
    }
    else if (event.hasTag("TAG_REPAYMENT_VOUCHER_UPLOADED")) {
      if (status == -1 || status == 7) setPaying(true);
    }
  }

  private PayPresenter getPaymentPresenter() {
    return getComponent(PayPresenter.class);
  }

  private OrderSearchPresenter getOrderPresenter() {
    return getComponent(OrderSearchPresenter.class);
  }

  @Override public void submitPay(int userId, String orderId, String spu) {
    // Payment is delegated to the PayPresenter component.
    getPaymentPresenter().selectPayInfo(PayInfo.obtain(1, userId, orderId, spu));
  }

  @Override
  public void cancelOrder(String orderId) {
    getOrderPresenter().cancelOrder(orderId);
  }

  @Override
  public void confirmReceipt(String orderId) {
    getOrderPresenter().confirmReceipt(orderId);
  }
}
