/*
 * Bridges debounced taps from a WithdrawOrdersActivity view into the activity's onClick; the
 * constructor stores the binding and activity as final fields, and only the activity is read per
 * tap.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.WithdrawOrdersActivity;
import com.module.discount.ui.activities.WithdrawOrdersActivity_ViewBinding;

/**
 * WithdrawOrdersActivity click forwarder for the withdraw button; the activity's onClick tells
 * views apart.
 */
public class WithdrawOrdersButtonClickListener extends DebouncingOnClickListener {
    public final WithdrawOrdersActivity_ViewBinding binding;
    public final WithdrawOrdersActivity activity;

    public WithdrawOrdersButtonClickListener(WithdrawOrdersActivity_ViewBinding binding, WithdrawOrdersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        // A null activity would throw here on the first admitted tap.
        activity.onClick(v);
    }
}
