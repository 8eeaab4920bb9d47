/*
 * Binds CompanyLocationActivity's map view and navigation button by id, and clears both fields
 * again on unbind.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.module.discount.R;

public class CompanyLocationActivity_ViewBinding implements Unbinder {
  public CompanyLocationActivity target;

  @UiThread
  public CompanyLocationActivity_ViewBinding(CompanyLocationActivity target) {
    // Without an explicit root view, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLocationActivity_ViewBinding(CompanyLocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails here at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mNavigationFab = Utils.findRequiredViewAsType(source, R.id.navigationFab, "field 'mNavigationFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLocationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mNavigationFab = null;
  }
}
