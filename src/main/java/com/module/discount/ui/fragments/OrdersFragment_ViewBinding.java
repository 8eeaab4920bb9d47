/*
 * Looks up the recycler list in the inflated layout and stores it in OrdersFragment.mOrderList,
 * then sets it back to null on unbind.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class OrdersFragment_ViewBinding implements Unbinder {
  public OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'mOrderList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderList = null;
  }
}
