/*
 * Loads one shop order, identified by the INTENT_SHOP_ORDER_NO extra, and exposes the
 * INTENT_FROM_WHERE extra as the order status. Each start calls onOrderDetailFailed, which shows
 * the loading state and requests the order detail for OrderDetailSubscriber. onOrderDetailLoaded
 * sends a cancel request for the same order number under a loading dialog handed to
 * ShipConfirmSubscriber.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.contract.ShopOrderDetailContract.OrderDetailPresenter;
import app.contract.ShopOrderDetailContract.OrderDetailView;
import app.core.Dismissible;
import app.discount.api.OrderDetailRepository;

import mvp.BaseMvpPresenter;

public class ShopOrderPresenter extends BaseMvpPresenter<OrderDetailRepository, OrderDetailView>
        implements OrderDetailPresenter {

    public String shopOrderNo;
    public int fromWhere;

    @Override
    public void onCreate() {
        Intent intent = getView().getIntent();
        shopOrderNo = intent.getStringExtra("INTENT_SHOP_ORDER_NO");
        // Defaults to 11 when the extra is absent, and getOrderStatus returns it unchanged.
        fromWhere = intent.getIntExtra("INTENT_FROM_WHERE", 11);
    }

    @Override
    public void onStart() {
        // Every start, including a return to the screen, reloads the order detail under a loading
        // state.
        onOrderDetailFailed();
    }

    @Override
    public int getOrderStatus() {
        return fromWhere;
    }

    @Override
    public void onOrderDetailLoaded() {
        Dismissible dismissible = getView().showLoading();
        getModel().cancelOrder(shopOrderNo, new ShipConfirmSubscriber(this, dismissible));
    }

    @Override
    public void onOrderDetailFailed() {
        getView().getStateView().showLoading();
        getModel().getOrderDetail(shopOrderNo, new OrderDetailSubscriber(this));
    }

    @Override
    @NonNull
    public OrderDetailRepository createModel() {
        return new OrderDetailRepository();
    }
}
