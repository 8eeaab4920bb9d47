/*
 * Binds ShopManagerActivity's nine view fields and wires thirteen clickable views to listener
 * objects, each built from this binding and the target activity. Every clickable view is kept in a
 * field of its own so that unbind can detach its listener and drop the reference. Five of the
 * clickable views, the withdraw button and the four order counters, are also assigned to activity
 * fields; the other eight are only looked up. unbind clears the activity's fields first and the
 * listeners second.
 */
package com.module.discount.ui.activities;

import app.listeners.ShopManagerOrderCompletedClickListener;
import app.listeners.ShopManagerOrderPendingPaymentClickListener;
import app.listeners.ShopManagerOrderPendingShipClickListener;
import app.listeners.ShopManagerOrderTodayClickListener;
import app.listeners.ShopManagerShopInfoClickListener;
import app.listeners.ShopManagerSingleShopClickListener;
import app.listeners.ShopManagerEntryClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  public ShopManagerActivity target;

  /**
   * One field per clickable view; each one exists so that unbind can reach the view again to
   * remove its listener.
   */
  public View withdrawView;

  public View orderTodayView;

  public View orderPendingPaymentView;

  public View orderPendingShipView;

  public View orderCompletedView;

  public View singleShopView;

  public View shopInfoView;

  public View productsView;

  public View productEditorView;

  public View allOrdersView;

  public View stockAddressesView;

  public View tradeView;

  public View fullReductionView;

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    // Delegates with the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing from the layout, so each id here has to
    // exist in new_activity_shop_manager.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mWithdrawAmountText = Utils.findRequiredViewAsType(source, R.id.mWithdrawAmountText, "field 'mWithdrawAmountText'", AppCompatTextView.class);
    // Declared as a plain View, so no type check or cast is needed.
    target.mWithdrawAmountLabel = Utils.findRequiredView(source, R.id.mAmountLabel, "field 'mWithdrawAmountLabel'");
    target.mTotalAmountText = Utils.findRequiredViewAsType(source, R.id.mTotalAmountText, "field 'mTotalAmountText'", AppCompatTextView.class);
    // The view is found once and reused: castView assigns the activity field, and the same view
    // then gets the listener, with no second lookup.
    view = Utils.findRequiredView(source, R.id.mWithdrawBtn, "field 'mWithdrawBtn' and method 'onClick'");
    target.mWithdrawBtn = Utils.castView(view, R.id.mWithdrawBtn, "field 'mWithdrawBtn'", AppCompatButton.class);
    withdrawView = view;
    // Seven views use ShopManagerEntryClickListener, each with its own instance: the withdraw,
    // products, product editor, all orders, stock addresses, trade and full reduction buttons.
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mOrderTodayText, "field 'mOrderToadyText' and method 'onClick'");
    target.mOrderToadyText = Utils.castView(view, R.id.mOrderTodayText, "field 'mOrderToadyText'", AppCompatTextView.class);
    orderTodayView = view;
    // Each order counter gets its own listener class instead of the shared entry listener.
    view.setOnClickListener(new ShopManagerOrderTodayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mOrderPendingPaymentText, "field 'mOrderPendingPaymentText' and method 'onClick'");
    target.mOrderPendingPaymentText = Utils.castView(view, R.id.mOrderPendingPaymentText, "field 'mOrderPendingPaymentText'", AppCompatTextView.class);
    orderPendingPaymentView = view;
    view.setOnClickListener(new ShopManagerOrderPendingPaymentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mOrderPendingShipText, "field 'mOrderPendingShipText' and method 'onClick'");
    target.mOrderPendingShipText = Utils.castView(view, R.id.mOrderPendingShipText, "field 'mOrderPendingShipText'", AppCompatTextView.class);
    orderPendingShipView = view;
    view.setOnClickListener(new ShopManagerOrderPendingShipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mOrderCompletedText, "field 'mOrderCompletedText' and method 'onClick'");
    target.mOrderCompletedText = Utils.castView(view, R.id.mOrderCompletedText, "field 'mOrderCompletedText'", AppCompatTextView.class);
    orderCompletedView = view;
    view.setOnClickListener(new ShopManagerOrderCompletedClickListener(this, target));
    // From here on, the views have no activity field; only the binding's own fields keep them.
    view = Utils.findRequiredView(source, R.id.mShowSingleShopBtn, "method 'onClick'");
    singleShopView = view;
    view.setOnClickListener(new ShopManagerSingleShopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mShopInfoBtn, "method 'onClick'");
    shopInfoView = view;
    view.setOnClickListener(new ShopManagerShopInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mProductsBtn, "method 'onClick'");
    productsView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mProductEditorBtn, "method 'onClick'");
    productEditorView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mBtnAllOrders, "method 'onClick'");
    allOrdersView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mBtnStockAddresses, "method 'onClick'");
    stockAddressesView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mTradeBtn, "method 'onClick'");
    tradeView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mFullReductionBtn, "method 'onClick'");
    fullReductionView = view;
    view.setOnClickListener(new ShopManagerEntryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine activity fields the constructor assigned, so the activity holds no bound
    // views after unbinding.
    target.mRefreshLayout = null;
    target.mWithdrawAmountText = null;
    target.mWithdrawAmountLabel = null;
    target.mTotalAmountText = null;
    target.mWithdrawBtn = null;
    target.mOrderToadyText = null;
    target.mOrderPendingPaymentText = null;
    target.mOrderPendingShipText = null;
    target.mOrderCompletedText = null;

    // Detaches all thirteen listeners in the order they were attached, dropping each view
    // reference right after.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    orderTodayView.setOnClickListener(null);
    orderTodayView = null;
    orderPendingPaymentView.setOnClickListener(null);
    orderPendingPaymentView = null;
    orderPendingShipView.setOnClickListener(null);
    orderPendingShipView = null;
    orderCompletedView.setOnClickListener(null);
    orderCompletedView = null;
    singleShopView.setOnClickListener(null);
    singleShopView = null;
    shopInfoView.setOnClickListener(null);
    shopInfoView = null;
    productsView.setOnClickListener(null);
    productsView = null;
    productEditorView.setOnClickListener(null);
    productEditorView = null;
    allOrdersView.setOnClickListener(null);
    allOrdersView = null;
    stockAddressesView.setOnClickListener(null);
    stockAddressesView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
    fullReductionView.setOnClickListener(null);
    fullReductionView = null;
  }
}
