/*
 * Turns each tap the debouncing base lets through into one OrderConfirmActivity.onClick call.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.OrderConfirmActivity_ViewBinding;

/**
 * Routes debounced clicks from the order confirm screen to the activity's single onClick, keyed by
 * the clicked View.
 */
public class OrderConfirmButtonClickListener extends DebouncingOnClickListener {
    public final OrderConfirmActivity_ViewBinding binding;
    /**
     * Fixed at construction; all forwarded clicks go to this activity.
     */
    public final OrderConfirmActivity activity;

    public OrderConfirmButtonClickListener(OrderConfirmActivity_ViewBinding binding, OrderConfirmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps before the base class re-enables clicks are dropped rather than forwarded
     * twice.
     */
    @Override
    public void doClick(View view) {
        // Runs on the main thread with the View unchanged, so onClick can tell this button from
        // the address change view by the argument.
        activity.onClick(view);
    }
}
