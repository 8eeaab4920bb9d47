/*
 * Binds the credit screen's refresh layout and two amount texts by id into the activity and nulls
 * them in unbind. Fields and ids are paired exactly as written: mCreditAmountText takes
 * text_credit_amount_all, and mCreditAmountAllText takes text_can_use_amount.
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

public class SimpleCreditLineActivity_ViewBinding implements Unbinder {
  public SimpleCreditLineActivity target;

  @UiThread
  public SimpleCreditLineActivity_ViewBinding(SimpleCreditLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleCreditLineActivity_ViewBinding(SimpleCreditLineActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCreditAmountText = Utils.findRequiredViewAsType(source, R.id.text_credit_amount_all, "field 'mCreditAmountText'", AppCompatTextView.class);
    target.mCreditAmountAllText = Utils.findRequiredViewAsType(source, R.id.text_can_use_amount, "field 'mCreditAmountAllText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCreditLineActivity target = this.target;
    // A second unbind throws here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mCreditAmountText = null;
    target.mCreditAmountAllText = null;
  }
}
