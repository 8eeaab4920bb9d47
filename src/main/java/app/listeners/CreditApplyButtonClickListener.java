/*
 * Turns debounced taps into CreditApplyActivity.onClick calls, using the activity stored by the
 * constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.CreditApplyActivity_ViewBinding;

/**
 * CreditApplyActivity click forwarder for the apply button, sharing the activity's onClick.
 */
public class CreditApplyButtonClickListener extends DebouncingOnClickListener {
    public final CreditApplyActivity_ViewBinding binding;
    /**
     * Final, so every click this listener forwards reaches the same activity instance.
     */
    public final CreditApplyActivity activity;

    public CreditApplyButtonClickListener(CreditApplyActivity_ViewBinding binding, CreditApplyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        // The lock in the base class is static, so other debounced views in the app ignore taps
        // too until the posted re-enable runs.
        activity.onClick(v);
    }
}
