/*
 * Fills CartFragment's five bound fields from the inflated layout and attaches click listeners to
 * the settlement button and select-all checkbox; unbind reverses both. Each Utils lookup throws if
 * the id is missing or the view has the wrong class, and the description string names the field
 * and method for that error. The two clickable views are kept in fields so unbind can still detach
 * their listeners after clearing the fragment's fields.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.CartFragmentClickListener;
import app.discount.listeners.CartClickListener;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
    public CartFragment target;

    public View settlementBtnView;

    public View selectAllView;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;


        View view;
        // Fetched once as a plain View, so the same instance is cast for the typed field, kept for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.settlement_btn, "field 'mSettlementBtn' and method 'onClick'");
        target.mSettlementBtn = Utils.castView(view, R.id.settlement_btn, "field 'mSettlementBtn'", AppCompatButton.class);
        settlementBtnView = view;
        view.setOnClickListener(new CartFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAllChecker' and method 'onClick'");
        target.mSelectAllChecker = Utils.castView(view, R.id.select_all, "field 'mSelectAllChecker'", CheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new CartClickListener(this, target));
        target.mCartList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mCartList'", FinalRefreshRecyclerView.class);
        target.mBottomBarView = Utils.findRequiredView(source, R.id.action_panel, "field 'mBottomBarView'");
        target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CartFragment target = this.target;
        // Nulling target on the first call makes a repeated unbind throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mSettlementBtn = null;
        target.mSelectAllChecker = null;
        target.mCartList = null;
        target.mBottomBarView = null;
        target.mAmountText = null;

        // The kept view references let the listeners be detached after the fragment's fields are
        // already null.
        settlementBtnView.setOnClickListener(null);
        settlementBtnView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
