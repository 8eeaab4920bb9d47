/*
 * Looks up the rule inputs and the list, stores them in the activity's fields, and attaches a
 * click listener to the add button. The button view is kept in viewAdd so that unbind can detach
 * the listener. Unbind also clears the fields and throws if it is called twice.
 */
package com.module.discount.ui.activities;

import app.listeners.FullReductionClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

/**
 * Binds FullReductionActivity's inputs and list, and wires the add button to onClick.
 */
public class FullReductionActivity_ViewBinding implements Unbinder {
    public FullReductionActivity target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    public View viewAdd;

    @UiThread
    public FullReductionActivity_ViewBinding(FullReductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullReductionActivity_ViewBinding(final FullReductionActivity target, View source) {
        this.target = target;

        View view;
        target.mPriceEdit = Utils.findRequiredViewAsType(source, R.id.edit_reduction_price, "field 'mPriceEdit'", AppCompatEditText.class);
        target.mDiscountEdit = Utils.findRequiredViewAsType(source, R.id.edit_reduction_money, "field 'mDiscountEdit'", AppCompatEditText.class);
        target.mReductionList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReductionList'", FinalRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_add_reduction, "method 'onClick'");
        viewAdd = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new FullReductionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FullReductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceEdit = null;
        target.mDiscountEdit = null;
        target.mReductionList = null;

        // Removing the listener means taps after unbinding no longer reach it.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
