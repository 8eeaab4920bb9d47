/*
 * Wires a CreditRepaymentActivity's repayment method group, amount text and payment button to
 * views found under a source view, and tears that wiring down in unbind. The payment button gets a
 * click listener built from this binding and the activity. The button is kept in onClickView so
 * unbind can detach that listener.
 */
package com.module.discount.ui.activities;

import app.listeners.CreditRepaymentClickListener;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class CreditRepaymentActivity_ViewBinding implements Unbinder {
  public CreditRepaymentActivity target;

  public View onClickView;

  @UiThread
  public CreditRepaymentActivity_ViewBinding(CreditRepaymentActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditRepaymentActivity_ViewBinding(final CreditRepaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mRepaymentMethodGroup = Utils.findRequiredViewAsType(source, R.id.repayment_method_group, "field 'mRepaymentMethodGroup'", RadioGroup.class);
    target.mRepaymentAmountText = Utils.findRequiredViewAsType(source, R.id.input_amount_value, "field 'mRepaymentAmountText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.paymentBtn, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new CreditRepaymentClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    CreditRepaymentActivity target = this.target;
    // A second unbind fails here, before any field is touched, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepaymentMethodGroup = null;
    target.mRepaymentAmountText = null;

    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
