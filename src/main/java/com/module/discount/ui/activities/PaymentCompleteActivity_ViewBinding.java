/*
 * Binds PaymentCompleteActivity's title bar and three text views, and attaches a separate click
 * listener object to each of its two buttons. The button views are kept so that unbind can detach
 * them. Every lookup is required, so the layout must contain all these ids. unbind clears the
 * activity fields and the listeners, and may be called only once.
 */
package com.module.discount.ui.activities;

import listeners.CheckOrderClickListener;
import listeners.CompletedHomeClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class PaymentCompleteActivity_ViewBinding implements Unbinder {
  public PaymentCompleteActivity target;

  public View homeView;

  public View checkOrderView;

  @UiThread
  public PaymentCompleteActivity_ViewBinding(PaymentCompleteActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCompleteActivity_ViewBinding(final PaymentCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not of the given class,
    // naming the field from the quoted text.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tbPaymentCompleted, "field 'mTitleBar'", TitleBar.class);
    target.mCompletedText = Utils.findRequiredViewAsType(source, R.id.tvCompletedTitle, "field 'mCompletedText'", AppCompatTextView.class);
    target.mPaymentText = Utils.findRequiredViewAsType(source, R.id.tvPaymentInfo, "field 'mPaymentText'", AppCompatTextView.class);
    target.mPaymentTip = Utils.findRequiredViewAsType(source, R.id.tvPaymentTip, "field 'mPaymentTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckOrder, "method 'onClick'");
    checkOrderView = view;
    // The listener is given both this binding and the activity. Each button gets its own listener
    // class rather than a shared one.
    view.setOnClickListener(new CheckOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnCompletedHome, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new CompletedHomeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCompleteActivity target = this.target;
    // Clearing target first makes a repeated call throw here instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCompletedText = null;
    target.mPaymentText = null;
    target.mPaymentTip = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the binding or the activity.
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
