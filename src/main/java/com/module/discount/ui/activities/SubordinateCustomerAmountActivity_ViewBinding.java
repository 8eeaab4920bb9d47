/*
 * Binds the recycler view of SubordinateCustomerAmountActivity into mAmountList and clears it on
 * unbind; a binding can be unbound only once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class SubordinateCustomerAmountActivity_ViewBinding implements Unbinder {
    public SubordinateCustomerAmountActivity target;

    @UiThread
    public SubordinateCustomerAmountActivity_ViewBinding(SubordinateCustomerAmountActivity target) {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubordinateCustomerAmountActivity_ViewBinding(SubordinateCustomerAmountActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a FinalRefreshRecyclerView.
        target.mAmountList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mAmountList'", FinalRefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubordinateCustomerAmountActivity target = this.target;
        // Target is nulled before the field, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmountList = null;
    }
}
