/*
 * Binds RedEnvelopesActivity's refresh layout and amount text to views under a source view, and
 * nulls them again in unbind(), which works only once.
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

public class RedEnvelopesActivity_ViewBinding implements Unbinder {
  public RedEnvelopesActivity target;

  @UiThread
  public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target) {
    // Searches for both ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupon_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.coupon_dash_value_text, "field 'mAmountText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesActivity target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mAmountText = null;
  }
}
