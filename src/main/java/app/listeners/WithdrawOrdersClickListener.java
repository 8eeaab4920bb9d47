/*
 * Passes debounced clicks from views on the withdraw orders screen to the activity's onClick,
 * holding the binding and activity given at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.WithdrawOrdersActivity;
import com.module.discount.ui.activities.WithdrawOrdersActivity_ViewBinding;

public class WithdrawOrdersClickListener extends DebouncingOnClickListener {
    public final WithdrawOrdersActivity_ViewBinding binding;
    public final WithdrawOrdersActivity activity;

    public WithdrawOrdersClickListener(WithdrawOrdersActivity_ViewBinding binding, WithdrawOrdersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only clicks the ButterKnife debounce lets through get here, and the tapped view is passed on
     * unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
