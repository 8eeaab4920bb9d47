/*
 * Forwards debounced taps to OrderConfirmActivity.onClick through the activity stored by the
 * constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.OrderConfirmActivity_ViewBinding;

/**
 * Order confirm click bridge for the address change view; like the confirm button's it sends
 * every debounced click to the same onClick.
 */
public class OrderConfirmAddressChangeClickListener extends DebouncingOnClickListener {
    public final OrderConfirmActivity_ViewBinding binding;
    /**
     * Final reference that receives each forwarded click.
     */
    public final OrderConfirmActivity activity;

    public OrderConfirmAddressChangeClickListener(OrderConfirmActivity_ViewBinding binding, OrderConfirmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        // The debounce flag is static, so a near-simultaneous tap on the confirm button is ignored
        // until the posted re-enable runs.
        activity.onClick(view);
    }
}
