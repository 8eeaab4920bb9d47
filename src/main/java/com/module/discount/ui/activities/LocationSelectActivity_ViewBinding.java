/*
 * Binds the map view, confirm view and location pin of a LocationSelectActivity to its fields and
 * clears them again in unbind; no click listeners are attached here.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.module.discount.R;

public class LocationSelectActivity_ViewBinding implements Unbinder {
    public LocationSelectActivity target;

    @UiThread
    public LocationSelectActivity_ViewBinding(LocationSelectActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationSelectActivity_ViewBinding(LocationSelectActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        // The confirm view is bound as a plain View, so any view class with this id works.
        target.mConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmView'");
        target.mLocationIcon = Utils.findRequiredViewAsType(source, R.id.location_pin, "field 'mLocationIcon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationSelectActivity target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mConfirmView = null;
        target.mLocationIcon = null;
    }
}
