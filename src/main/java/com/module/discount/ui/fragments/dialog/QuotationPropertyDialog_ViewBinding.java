/*
 * Binds the dialog's four annotated view fields, the title, the loading layout and both
 * RichRecyclerViews, by looking each up by id and required type in the given root view, which
 * fails when a view is missing or mistyped; unbind sets them back to null.
 */
package com.module.discount.ui.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class QuotationPropertyDialog_ViewBinding implements Unbinder {

    public QuotationPropertyDialog target;

    @UiThread
    public QuotationPropertyDialog_ViewBinding(QuotationPropertyDialog target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", AppCompatTextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.load_content, "field 'mContentView'", DynamicFrameLayout.class);
        target.mGroupList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mGroupList'", RichRecyclerView.class);
        target.mChildrenList = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'mChildrenList'", RichRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationPropertyDialog target = this.target;
        // Only the first unbind succeeds; target is cleared right after this check, so a repeat
        // call throws IllegalStateException rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mContentView = null;
        target.mGroupList = null;
        target.mChildrenList = null;
    }
}
