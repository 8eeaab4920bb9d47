/*
 * Connects the dialog's three @BindView fields to views in the inflated layout: the constructor
 * looks each one up by id and type, failing if it is absent or of another class, and unbind clears
 * the fields again.
 */
package com.module.discount.ui.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;

public class CreditBondsmanSelectorDialog_ViewBinding implements Unbinder {

    public CreditBondsmanSelectorDialog target;

    @UiThread
    public CreditBondsmanSelectorDialog_ViewBinding(CreditBondsmanSelectorDialog target, View source) {
        this.target = target;

        target.mContentView = Utils.findRequiredViewAsType(source, R.id.load_content, "field 'mContentView'", DynamicFrameLayout.class);
        target.mGroupList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mGroupList'", RecyclerView.class);
        target.mChildList = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'mChildList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditBondsmanSelectorDialog target = this.target;
        // unbind works once: target is nulled next, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mGroupList = null;
        target.mChildList = null;
    }
}
