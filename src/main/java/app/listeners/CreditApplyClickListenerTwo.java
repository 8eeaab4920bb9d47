package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CreditApplyActivity;
import com.module.discount.ui.activities.CreditApplyActivity_ViewBinding;

/**
 * Second CreditApplyActivity click forwarder sharing the activity's onClick.
 */
public class CreditApplyClickListenerTwo extends DebouncingOnClickListener {
    public final CreditApplyActivity_ViewBinding binding;
    public final CreditApplyActivity activity;

    public CreditApplyClickListenerTwo(CreditApplyActivity_ViewBinding binding, CreditApplyActivity activity) {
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
