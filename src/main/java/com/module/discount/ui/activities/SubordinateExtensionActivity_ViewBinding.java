/*
 * Binds the recycler view of SubordinateExtensionActivity into mCustomerList and clears it on
 * unbind, which is allowed once per binding.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class SubordinateExtensionActivity_ViewBinding implements Unbinder {
    public SubordinateExtensionActivity target;

    @UiThread
    public SubordinateExtensionActivity_ViewBinding(SubordinateExtensionActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubordinateExtensionActivity_ViewBinding(SubordinateExtensionActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FinalRefreshRecyclerView.
        target.mCustomerList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mCustomerList'", FinalRefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubordinateExtensionActivity target = this.target;
        // Target is nulled first, so a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomerList = null;
    }
}
