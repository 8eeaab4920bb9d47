/*
 * Assigns CategoryFragment's refresh layout and content view from the inflated layout, throwing if
 * either id is missing or of the wrong class, and clears both on unbind; no click listeners are
 * wired here.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;


        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", DynamicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRefreshLayout = null;
        target.mContentView = null;

    }
}
