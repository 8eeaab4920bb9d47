/*
 * Finds the order list screen's title bar, indicator, divider and list by id and stores them in
 * the activity's fields; unbind sets them back to null. The search starts at the decor view unless
 * a root is passed in, and a missing or wrongly typed view stops binding with an exception that
 * names the field.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.widget.TitleBar;

public class ShopOrdersActivity_ViewBinding implements Unbinder {
  public ShopOrdersActivity target;

  @UiThread
  public ShopOrdersActivity_ViewBinding(ShopOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrdersActivity_ViewBinding(ShopOrdersActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // These are plain Views, so no type cast is applied.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.view_indicator, "field 'mIndicatorView'");
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'mOrderList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrdersActivity target = this.target;
    // Stops a second unbind, because the target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIndicatorView = null;
    target.mLineView = null;
    target.mOrderList = null;
  }
}
