/*
 * Binds the locations list view to UserLocationsActivity.mLocationList, and unbind clears it
 * again. Only one unbind is allowed.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class UserLocationsActivity_ViewBinding implements Unbinder {
  public UserLocationsActivity target;

  @UiThread
  public UserLocationsActivity_ViewBinding(UserLocationsActivity target) {
    // Looks up the id anywhere under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLocationsActivity_ViewBinding(UserLocationsActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not a FinalRefreshRecyclerView.
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mLocationList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLocationsActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationList = null;
  }
}
