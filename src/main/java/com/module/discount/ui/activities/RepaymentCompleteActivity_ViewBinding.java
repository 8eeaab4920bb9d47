/*
 * Binds the amount text view into RepaymentCompleteActivity and attaches a
 * RepaymentCompleteClickListener to the back button. The button is kept in backButtonView so that
 * unbind can detach the listener. The one-argument constructor searches the window's decor view.
 * unbind clears the field and the listener and throws if it runs a second time.
 */
package com.module.discount.ui.activities;

import app.listeners.RepaymentCompleteClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class RepaymentCompleteActivity_ViewBinding implements Unbinder {
  public RepaymentCompleteActivity target;

  public View backButtonView;

  @UiThread
  public RepaymentCompleteActivity_ViewBinding(RepaymentCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentCompleteActivity_ViewBinding(final RepaymentCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name if the id is missing or the view is not
    // an AppCompatTextView.
    target.mRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.repayment_amount, "field 'mRepaymentAmount'", AppCompatTextView.class);
    // The back button is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new RepaymentCompleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentCompleteActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepaymentAmount = null;

    // The listener is removed before the reference is dropped, so taps on the back button no
    // longer reach the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
