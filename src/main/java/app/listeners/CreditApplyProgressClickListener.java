/*
 * Passes debounced clicks from the credit apply progress screen's views to that activity's
 * onClick, holding the binding and activity given at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CreditApplyProgressActivity;
import com.module.discount.ui.activities.CreditApplyProgressActivity_ViewBinding;

public class CreditApplyProgressClickListener extends DebouncingOnClickListener {
    public final CreditApplyProgressActivity_ViewBinding binding;
    public final CreditApplyProgressActivity activity;

    public CreditApplyProgressClickListener(CreditApplyProgressActivity_ViewBinding binding, CreditApplyProgressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops clicks that arrive during its debounce, so only accepted clicks reach
     * the activity.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
