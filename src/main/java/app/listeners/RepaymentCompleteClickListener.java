/*
 * Forwards debounced clicks from the repayment complete screen's bound views to that activity's
 * onClick. Repeat taps arriving before the base class re-enables are dropped.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.RepaymentCompleteActivity;
import com.module.discount.ui.activities.RepaymentCompleteActivity_ViewBinding;

public class RepaymentCompleteClickListener extends DebouncingOnClickListener {
    public final RepaymentCompleteActivity_ViewBinding binding;
    public final RepaymentCompleteActivity activity;

    public RepaymentCompleteClickListener(RepaymentCompleteActivity_ViewBinding binding, RepaymentCompleteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed over unchanged, so the activity can tell its controls apart.
        activity.onClick(view);
    }
}
