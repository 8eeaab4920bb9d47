/*
 * Binds the credit-line screen's views to the activity and attaches click handling to two views.
 * The two-argument constructor does all the work: it fills the activity's refresh layout and
 * amount text fields, then finds the credit profile and user order views. It stores those two
 * views here and gives each its own listener, built from this binding and the activity. unbind
 * undoes this: it nulls the activity's fields and detaches both listeners. It may run only once,
 * because target is cleared first.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

import app.listeners.UserCreditLineClickListener;
import app.listeners.UserCreditLineOrderClickListener;

public class UserCreditLineActivity_ViewBinding implements Unbinder {
  public UserCreditLineActivity target;

  /**
   * Kept so unbind can remove the listener set on the credit profile view.
   */
  public View mFirstActionView;

  public View mSecondActionView;

  @UiThread
  public UserCreditLineActivity_ViewBinding(UserCreditLineActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCreditLineActivity_ViewBinding(final UserCreditLineActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCreditAmountText = Utils.findRequiredViewAsType(source, R.id.credit_amount_text, "field 'mCreditAmountText'", AppCompatTextView.class);
    View view;
    // findRequiredView fails with an error when the id is absent, rather than returning null. The
    // string describes what was being bound.
    view = Utils.findRequiredView(source, R.id.credit_profile_text, "method 'onClick'");
    mFirstActionView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new UserCreditLineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_order_text, "method 'onClick'");
    mSecondActionView = view;
    view.setOnClickListener(new UserCreditLineOrderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreditLineActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mCreditAmountText = null;

    // Detaching the listener before dropping the reference means the view no longer calls back
    // into the activity.
    mFirstActionView.setOnClickListener(null);
    mFirstActionView = null;
    mSecondActionView.setOnClickListener(null);
    mSecondActionView = null;
  }
}
