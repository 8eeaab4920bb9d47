/*
 * Binds the recycler view of StockAddressesActivity into its mStockAddressList field and clears it
 * on unbind, which may run only once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class StockAddressesActivity_ViewBinding implements Unbinder {
    public StockAddressesActivity target;

    @UiThread
    public StockAddressesActivity_ViewBinding(StockAddressesActivity target) {
        // Searches the window's decor view, so the activity layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockAddressesActivity_ViewBinding(StockAddressesActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FinalRefreshRecyclerView.
        target.mStockAddressList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mStockAddressList'", FinalRefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockAddressesActivity target = this.target;
        // Target is nulled before the field, so a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStockAddressList = null;
    }
}
