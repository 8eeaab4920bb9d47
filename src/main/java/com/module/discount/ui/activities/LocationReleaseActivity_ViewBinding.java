/*
 * Connects a LocationReleaseActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and attaches click listeners to two
 * views; unbind reverses all of this. The two view fields keep the clicked views so unbind can
 * still reach them after the activity's own fields are cleared.
 */
package com.module.discount.ui.activities;

import app.listeners.LocationReleaseClickListener;
import app.listeners.LocationReleaseSubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class LocationReleaseActivity_ViewBinding implements Unbinder {
    public LocationReleaseActivity target;

    /**
     * Kept only so unbind can detach the click listener from the location button; it holds the
     * same view object as mBtnLocation.
     */
    public View view2131296389;

    public View view2131296391;

    @UiThread
    public LocationReleaseActivity_ViewBinding(LocationReleaseActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's layout
        // must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationReleaseActivity_ViewBinding(final LocationReleaseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another class; the
        // quoted text only names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'mNameLabel'", AppCompatTextView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", AppCompatEditText.class);
        target.mBusinessEdit = Utils.findRequiredViewAsType(source, R.id.business_edit, "field 'mBusinessEdit'", AppCompatEditText.class);
        target.mContactText = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'mContactText'", AppCompatTextView.class);
        target.mContactEdit = Utils.findRequiredViewAsType(source, R.id.contact_edit, "field 'mContactEdit'", AppCompatEditText.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", AppCompatEditText.class);
        target.mAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressText'", AppCompatTextView.class);
        // The location button is fetched once as a plain View, so the same object is both cast
        // into mBtnLocation and given a listener.
        view = Utils.findRequiredView(source, R.id.button_location, "field 'mBtnLocation' and method 'onClick'");
        target.mBtnLocation = Utils.castView(view, R.id.button_location, "field 'mBtnLocation'", AppCompatImageButton.class);
        view2131296389 = view;

        view.setOnClickListener(new LocationReleaseClickListener(this, target));

        // This view gets a listener but no activity field, so its only reference lives in
        // view2131296391.
        view = Utils.findRequiredView(source, R.id.view_2131296391, "method 'onClick'");
        view2131296391 = view;

        view.setOnClickListener(new LocationReleaseSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationReleaseActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mNameLabel = null;
        target.mNameEdit = null;
        target.mBusinessEdit = null;
        target.mContactText = null;
        target.mContactEdit = null;
        target.mPhoneEdit = null;
        target.mAddressText = null;
        target.mBtnLocation = null;

        // Listeners are removed before the view references are dropped, since each listener was
        // handed this binding and the activity when created.
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
