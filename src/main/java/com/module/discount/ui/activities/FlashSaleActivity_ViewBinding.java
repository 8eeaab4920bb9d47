/*
 * Looks up the flash-sale screen's views by id, stores them in the activity's public fields, and
 * clears them again on unbind. The one-argument constructor searches the whole window's decor
 * view, so it must run after the activity's content view is set.
 */
package com.module.discount.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

/**
 * Binds FlashSaleActivity's countdown header and product list.
 */
public class FlashSaleActivity_ViewBinding implements Unbinder {
    public FlashSaleActivity target;

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
        this.target = target;

        // When an id is missing from the layout, each lookup throws an exception naming the field,
        // so no field is silently left null.
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.text_flash_sale_status, "field 'mStatusText'", TextView.class);
        target.mCountdownView = Utils.findRequiredView(source, R.id.layout_flash_sale_countdown, "field 'mCountdownView'");
        target.mHourText = Utils.findRequiredViewAsType(source, R.id.text_flash_sale_hour, "field 'mHourText'", TextView.class);
        target.mMinuteText = Utils.findRequiredViewAsType(source, R.id.text_flash_sale_minute, "field 'mMinuteText'", TextView.class);
        target.mSecondText = Utils.findRequiredViewAsType(source, R.id.text_flash_sale_second, "field 'mSecondText'", TextView.class);
        target.mProductList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mProductList'", FinalRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSaleActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.mStatusText = null;
        target.mCountdownView = null;
        target.mHourText = null;
        target.mMinuteText = null;
        target.mSecondText = null;
        target.mProductList = null;
    }
}
