/*
 * Binds the address list view onto AddressesActivity and clears it on unbind; no click listeners
 * are set here.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class AddressesActivity_ViewBinding implements Unbinder {
  public AddressesActivity target;

  @UiThread
  public AddressesActivity_ViewBinding(AddressesActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressesActivity_ViewBinding(AddressesActivity target, View source) {
    this.target = target;

    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'mAddressList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressList = null;
  }
}
