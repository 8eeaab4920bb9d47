/*
 * Connects CartNumberButton to its layout: it looks up the count text view and both buttons under
 * the source view, stores the count view in mTvNumber, and gives each view a click listener built
 * from this binding and the target. unbind reverses this and may run only once.
 */
package com.module.discount.ui.widget.wieldy;

import listener.DecreaseClickListener;
import listener.IncreaseClickListener;
import listener.NumberViewClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class CartNumberButton_ViewBinding implements Unbinder {

    public CartNumberButton target;

    public View numberView;

    public View decreaseView;

    public View increaseView;

    @UiThread
    public CartNumberButton_ViewBinding(CartNumberButton target) {
        // With one argument the button is both the object whose field is filled and the view
        // searched.
        this(target, target);
    }

    @UiThread
    public CartNumberButton_ViewBinding(CartNumberButton target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_cart_count, "field 'mTvNumber' and method 'onClick'");
        target.mTvNumber = Utils.castView(view, R.id.tv_cart_count, "field 'mTvNumber'", AppCompatTextView.class);
        numberView = view;
        view.setOnClickListener(new NumberViewClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_cart_decrease, "method 'onClick'");
        decreaseView = view;
        view.setOnClickListener(new DecreaseClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_cart_increase, "method 'onClick'");
        increaseView = view;
        view.setOnClickListener(new IncreaseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CartNumberButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes a second unbind reach the exception above.
        this.target = null;

        target.mTvNumber = null;

        numberView.setOnClickListener(null);
        numberView = null;

        decreaseView.setOnClickListener(null);
        decreaseView = null;

        increaseView.setOnClickListener(null);
        increaseView = null;
    }
}
