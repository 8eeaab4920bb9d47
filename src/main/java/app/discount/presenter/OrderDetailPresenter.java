/*
 * Drives the order detail screen for the order number passed in the intent. onCreate reads that
 * number and registers for events, onStart loads the detail through remindShip, and
 * OrderDetailObserver stores the result in orderDetail. Cancelling and confirming receipt go to an
 * OrderSearchPresenter and paying goes to a PayPresenter, both registered as components. Some
 * posted tags close the screen, while a confirmed receipt reloads the detail.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.OrderDetailContract;
import app.discount.api.OrderDetailApiImpl;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PayInfo;

import app.common.TaggedValue;

import org.greenrobot.eventbus.Subscribe;

import mvp.MvpPresenter;

import app.event.EventTracker;

public class OrderDetailPresenter extends MvpPresenter<OrderDetailApiImpl, OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPresenter {
    public String orderNo;
    /**
     * Stays null until the first load succeeds; payOrder and setOrderStatus return early while it
     * is null.
     */
    public OrderDetail orderDetail;

    private OrderSearchPresenter getOrderService() {
        return getComponent(OrderSearchPresenter.class);
    }

    private PayPresenter getPayService() {
        return getComponent(PayPresenter.class);
    }

    /**
     * Static so OrderDetailObserver can write the field; it returns the stored value unchanged.
     */
    public static OrderDetail setOrderDetail(OrderDetailPresenter presenter, OrderDetail orderDetail) {
        presenter.orderDetail = orderDetail;
        return orderDetail;
    }

    @Override
    public void cancelOrder() {
        getOrderService().cancelOrder(orderNo);
    }

    @Override
    public void confirmReceipt() {
        getOrderService().confirmReceipt(orderNo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventTracker.register(this);
        // Read here so the number is set before onStart's first load uses it.
        orderNo = view.getIntent().getStringExtra("INTENT_SHOP_ORDER_NO");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        remindShip();
    }

    @Subscribe
    public void onStatusChanged(TaggedValue tv) {
        // Any of these four tags ends the screen rather than refreshing it.
        if (tv.hasAnyTag("TAG_FINISH_PRODUCT_DETAIL", "TAG_ORDER_REPAID",
                "TAG_PAYMENT_VOUCHER_UPLOADED", "TAG_REPAYMENT_VOUCHER_UPLOADED")) {
            view.finish();
        } else if (tv.hasTag("TAG_ORDER_RECEIVE_CONFIRMED")) {
            // The received order is shown again with its new state.
            remindShip();
        }
    }

    @Override
    public void payOrder() {
        if (orderDetail == null) {
            return;
        }
        // Built from the loaded detail's repayment number and credit quota amount, with the
        // leading 2 passed as is, and handed to the view.
        view.showPayDetail(PayInfo.obtain(2, orderDetail.getRepaymentNo(), orderDetail.getUseCreditQuotaMoney()));
    }

    @Override
    public void refundOrder() {
    }

    @Override
    public void remindShip() {
        view.getStateView().showLoading();
        model.fetchOrderDetailById(orderNo, new OrderDetailObserver(this));
    }

    @Override
    public void setOrderStatus(int status) {
        if (orderDetail == null) {
            return;
        }
        // Unlike payOrder, this builds the pay info from the given status, the order number and
        // the detail's shop payment, and hands it to the PayPresenter component.
        getPayService().selectPayInfo(PayInfo.obtain(1, status, orderNo, orderDetail.getShopPayment()));
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents sbs) {
        // These two instances are what getOrderService and getPayService later fetch by class.
        sbs.addAll(new PayPresenter(), new OrderSearchPresenter());
    }

    @NonNull
    @Override
    public OrderDetailApiImpl createModel() {
        return new OrderDetailApiImpl();
    }
}
