/*
 * Binds the claim list and attaches separate click listeners to the claim and cancel buttons, both
 * leading to the activity's onClick. Each button is kept in its own field so that unbind can
 * detach both listeners. Unbind clears the list field first and throws if it is called twice.
 */
package com.module.discount.ui.activities;

import app.listeners.LocationClaimClickListener;
import app.listeners.LocationClaimCancelClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

/**
 * Binds LocationClaimActivity's list and wires its two buttons to onClick.
 */
public class LocationClaimActivity_ViewBinding implements Unbinder {
    public LocationClaimActivity target;

    public View viewClaim;

    public View viewCancel;

    @UiThread
    public LocationClaimActivity_ViewBinding(LocationClaimActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationClaimActivity_ViewBinding(final LocationClaimActivity target, View source) {
        this.target = target;

        View view;
        target.mLocationList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLocationList'", FinalRefreshRecyclerView.class);
        // The claim and cancel buttons get different listener classes, and each is given this
        // binding and the activity.
        view = Utils.findRequiredView(source, R.id.button_claim, "method 'onClick'");
        viewClaim = view;
        view.setOnClickListener(new LocationClaimClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new LocationClaimCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocationList = null;

        // Both listeners are removed, so taps after unbinding no longer reach the activity.
        viewClaim.setOnClickListener(null);
        viewClaim = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
