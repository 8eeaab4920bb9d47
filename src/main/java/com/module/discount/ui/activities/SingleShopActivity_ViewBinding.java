/*
 * Looks up the six views of a SingleShopActivity layout and stores them in the activity's fields,
 * then clears those fields again on unbind. Binding happens once, in a constructor, against either
 * the window's decor view or a given root, and each binding instance can be unbound only once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.discount.ui.widget.wieldy.SortTabView;
import com.module.universal.widget.TitleBar;

public class SingleShopActivity_ViewBinding implements Unbinder {
    public SingleShopActivity target;

    @UiThread
    public SingleShopActivity_ViewBinding(SingleShopActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleShopActivity_ViewBinding(SingleShopActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.nav_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", DynamicFrameLayout.class);
        target.mProductList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mProductList'", FinalRefreshRecyclerView.class);
        // The shop header is kept as a plain View, so no type is checked for it.
        target.mShopHeader = Utils.findRequiredView(source, R.id.shop_header, "field 'mShopHeader'");
        target.mSortGroup = Utils.findRequiredViewAsType(source, R.id.sort_group, "field 'mSortGroup'", SortTabView.class);
        target.mShopNameText = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopNameText'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SingleShopActivity target = this.target;
        // Target is cleared before the fields, so any repeat call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mContentView = null;
        target.mProductList = null;
        target.mShopHeader = null;
        target.mSortGroup = null;
        target.mShopNameText = null;
    }
}
