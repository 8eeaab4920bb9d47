/*
 * Binds WithdrawOrdersActivity's fields to views in its layout and sends clicks on the checker and
 * the withdraw button to listener objects. The constructor looks up each required view by id,
 * casts it where the field has a concrete type, and keeps the two clickable views in fields.
 * unbind() may run only once after construction: it nulls the activity's fields, detaches both
 * click listeners and drops the kept views.
 */
package com.module.discount.ui.activities;

import app.listeners.WithdrawOrdersButtonClickListener;
import app.listeners.WithdrawOrdersClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class WithdrawOrdersActivity_ViewBinding implements Unbinder {
  public WithdrawOrdersActivity target;

  /**
   * Holds the checker view so unbind() can remove its click listener; the activity field alone is
   * nulled first.
   */
  public View view2131296469;

  public View view2131296448;

  @UiThread
  public WithdrawOrdersActivity_ViewBinding(WithdrawOrdersActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawOrdersActivity_ViewBinding(final WithdrawOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on the spot if the id is absent or the view is not a
    // FinalRefreshRecyclerView; the quoted text only labels that failure.
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mOrderList'", FinalRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_login_checker, "field 'mChecker' and method 'onClick'");
    target.mChecker = Utils.castView(view, R.id.button_login_checker, "field 'mChecker'", AppCompatCheckBox.class);
    view2131296469 = view;
    // The listener receives both this binding and the activity, so a click on the checker reaches
    // the activity through it.
    view.setOnClickListener(new WithdrawOrdersClickListener(this, target));
    target.mIndicatorView = Utils.findRequiredView(source, R.id.view_withdraw_indicator, "field 'mIndicatorView'");
    target.mLineView = Utils.findRequiredView(source, R.id.line_withdraw_profile, "field 'mLineView'");
    target.mBottomBar = Utils.findRequiredView(source, R.id.view_withdraw_bottom_bar, "field 'mBottomBar'");
    view = Utils.findRequiredView(source, R.id.button_withdraw_orders, "field 'mWithdrawBtn' and method 'onClick'");
    target.mWithdrawBtn = Utils.castView(view, R.id.button_withdraw_orders, "field 'mWithdrawBtn'", AppCompatButton.class);
    view2131296448 = view;
    view.setOnClickListener(new WithdrawOrdersButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawOrdersActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderList = null;
    target.mChecker = null;
    target.mIndicatorView = null;
    target.mLineView = null;
    target.mBottomBar = null;
    target.mWithdrawBtn = null;

    // Listeners are detached before the view references are dropped; reversing the order would
    // leave nothing to detach.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
