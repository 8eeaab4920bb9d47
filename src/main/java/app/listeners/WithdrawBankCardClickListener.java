/*
 * Relays taps on a WithdrawActivity view, after ButterKnife's debounce, to the activity's onClick;
 * the binding and activity are fixed at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.WithdrawActivity;
import com.module.discount.ui.activities.WithdrawActivity_ViewBinding;

/**
 * WithdrawActivity click forwarder for the bank card button, sharing the activity's onClick.
 */
public class WithdrawBankCardClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity_ViewBinding binding;
    /**
     * Target of every relayed tap; it is held strongly while the listener stays on its view.
     */
    public final WithdrawActivity activity;

    public WithdrawBankCardClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
