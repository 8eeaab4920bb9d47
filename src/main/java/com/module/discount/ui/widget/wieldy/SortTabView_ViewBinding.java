/*
 * Binds SortTabView's radio group and price button from the source view and gives only the price
 * button a click listener, built from this binding and the target; the other tabs rely on the
 * checked-change listener set in SortTabView. unbind clears the fields and listener and throws if
 * called again.
 */
package com.module.discount.ui.widget.wieldy;

import listener.PriceRadioClickListener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class SortTabView_ViewBinding implements Unbinder {

    public SortTabView target;

    public View priceRadioView;

    @UiThread
    public SortTabView_ViewBinding(SortTabView target) {
        this(target, target);
    }

    @UiThread
    public SortTabView_ViewBinding(SortTabView target, View source) {
        this.target = target;

        // Throws if rg_sort is missing or is not a RadioGroup.
        target.mSortGroup = Utils.findRequiredViewAsType(source,
            R.id.rg_sort, "field 'mSortGroup'", RadioGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rb_mPriceRadio,
            "field 'mPriceRadio' and method 'onClick'");
        target.mPriceRadio = Utils.castView(view, R.id.rb_mPriceRadio,
            "field 'mPriceRadio'", RadioButton.class);
        priceRadioView = view;
        view.setOnClickListener(new PriceRadioClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SortTabView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a second unbind throw.
        this.target = null;

        target.mSortGroup = null;
        target.mPriceRadio = null;

        priceRadioView.setOnClickListener(null);
        priceRadioView = null;
    }
}
