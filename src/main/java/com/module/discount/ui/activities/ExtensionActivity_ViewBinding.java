/*
 * Binds ExtensionActivity's amount, order-count, refresh and customer-list views under a source
 * view. It attaches one click listener per clickable view: the four order counts, the withdraw
 * button and the all-orders link. Views that are both fields and click targets are found once with
 * findRequiredView and then cast with castView, so a lookup error names both the field and the
 * method. Each clickable view is held in its own field so unbind can detach its listener, and
 * unbind also nulls the eleven activity fields it set.
 */
package com.module.discount.ui.activities;

import app.listeners.ExtensionClickListener;
import app.listeners.ExtensionWithdrawClickListener;
import app.listeners.ExtensionOrderPendingPaymentClickListener;
import app.listeners.ExtensionOrderPendingShipClickListener;
import app.listeners.ExtensionOrderCompletedClickListener;
import app.listeners.ExtensionAllOrdersClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class ExtensionActivity_ViewBinding implements Unbinder {
  public ExtensionActivity target;

  public View orderTodayView;

  public View withdrawBtnView;

  public View orderPendingPaymentView;

  public View orderPendingShipView;

  public View orderCompletedView;

  public View shopOrdersView;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // Without a root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.mWithdrawAmountText = Utils.findRequiredViewAsType(source, R.id.text_view_withdrawal_amount, "field 'mWithdrawAmountText'", AppCompatTextView.class);
    target.mWithdrawAmountLabel = Utils.findRequiredView(source, R.id.title_withdrawal_amount, "field 'mWithdrawAmountLabel'");
    target.mTotalAmountText = Utils.findRequiredViewAsType(source, R.id.text_view_common_money2, "field 'mTotalAmountText'", AppCompatTextView.class);
    // castView checks that the found view is an AppCompatTextView and fails with the field name if
    // it is not.
    view = Utils.findRequiredView(source, R.id.text_view_order_count_today, "field 'mOrderToadyText' and method 'onCLick'");
    target.mOrderToadyText = Utils.castView(view, R.id.text_view_order_count_today, "field 'mOrderToadyText'", AppCompatTextView.class);
    orderTodayView = view;
    view.setOnClickListener(new ExtensionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_extension_withdraw, "field 'mWithdrawBtn' and method 'onCLick'");
    target.mWithdrawBtn = Utils.castView(view, R.id.btn_extension_withdraw, "field 'mWithdrawBtn'", AppCompatButton.class);
    withdrawBtnView = view;
    view.setOnClickListener(new ExtensionWithdrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_view_order_count_pending_payment, "field 'mOrderPendingPaymentText' and method 'onCLick'");
    target.mOrderPendingPaymentText = Utils.castView(view, R.id.text_view_order_count_pending_payment, "field 'mOrderPendingPaymentText'", AppCompatTextView.class);
    orderPendingPaymentView = view;
    view.setOnClickListener(new ExtensionOrderPendingPaymentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_view_order_count_pending_ship, "field 'mOrderPendingShipText' and method 'onCLick'");
    target.mOrderPendingShipText = Utils.castView(view, R.id.text_view_order_count_pending_ship, "field 'mOrderPendingShipText'", AppCompatTextView.class);
    orderPendingShipView = view;
    view.setOnClickListener(new ExtensionOrderPendingShipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_view_order_count_order_completed, "field 'mOrderCompletedText' and method 'onCLick'");
    target.mOrderCompletedText = Utils.castView(view, R.id.text_view_order_count_order_completed, "field 'mOrderCompletedText'", AppCompatTextView.class);
    orderCompletedView = view;
    view.setOnClickListener(new ExtensionOrderCompletedClickListener(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCustomersLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_load_root, "field 'mCustomersLayout'", DynamicFrameLayout.class);
    target.mCustomerList = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'mCustomerList'", RichRecyclerView.class);
    // The all-orders link is only a click target, not a field, so findRequiredView alone is
    // enough.
    view = Utils.findRequiredView(source, R.id.text_view_common_text_2, "method 'onCLick'");
    shopOrdersView = view;
    view.setOnClickListener(new ExtensionAllOrdersClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    ExtensionActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWithdrawAmountText = null;
    target.mWithdrawAmountLabel = null;
    target.mTotalAmountText = null;
    target.mOrderToadyText = null;
    target.mWithdrawBtn = null;
    target.mOrderPendingPaymentText = null;
    target.mOrderPendingShipText = null;
    target.mOrderCompletedText = null;
    target.mRefreshLayout = null;
    target.mCustomersLayout = null;
    target.mCustomerList = null;

    // Each listener holds this binding and the activity, so it is removed from its stored view
    // before that reference is dropped.
    orderTodayView.setOnClickListener(null);
    orderTodayView = null;
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    orderPendingPaymentView.setOnClickListener(null);
    orderPendingPaymentView = null;
    orderPendingShipView.setOnClickListener(null);
    orderPendingShipView = null;
    orderCompletedView.setOnClickListener(null);
    orderCompletedView = null;
    shopOrdersView.setOnClickListener(null);
    shopOrdersView = null;
  }
}
