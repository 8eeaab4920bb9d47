/*
 * Binds the six views of StockAddressEditActivity to its fields, attaches click listeners to the
 * location and save views, and undoes both on unbind. The two listener views are kept in this
 * object's own fields because unbind needs them after the activity's fields are cleared. The save
 * view has no activity field at all.
 */
package com.module.discount.ui.activities;

import app.listeners.LocationClickListener;
import app.listeners.StockAddressEditClickListener;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class StockAddressEditActivity_ViewBinding implements Unbinder {
    public StockAddressEditActivity target;

    public View btnLocationView;
    public View saveView;

    @UiThread
    public StockAddressEditActivity_ViewBinding(StockAddressEditActivity target) {
        // Searches the whole window's decor view, so the activity's layout must be in place before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockAddressEditActivity_ViewBinding(StockAddressEditActivity target, View source) {
        this.target = target;

        // Reused for the two views that need both a lookup and a listener.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.nav_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.stock_address_name, "field 'mNameEdit'", AppCompatEditText.class);
        target.mRegionEdit = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'mRegionEdit'", AppCompatTextView.class);
        target.mAddressDetailEdit = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'mAddressDetailEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_location, "field 'mBtnLocation' and method 'onClick'");
        // The same found view is cast for the field and kept for the listener, so the lookup
        // happens once; a wrong view type throws here.
        target.mBtnLocation = Utils.castView(view, R.id.btn_location, "field 'mBtnLocation'", AppCompatImageButton.class);
        btnLocationView = view;
        // The listener is built with both this binding and the activity.
        view.setOnClickListener(new LocationClickListener(this, target));
        target.mLocationProgress = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'mLocationProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new StockAddressEditClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        StockAddressEditActivity target = this.target;
        // Target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mNameEdit = null;
        target.mRegionEdit = null;
        target.mAddressDetailEdit = null;
        target.mBtnLocation = null;
        target.mLocationProgress = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // listener objects, which were built with the activity.
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
