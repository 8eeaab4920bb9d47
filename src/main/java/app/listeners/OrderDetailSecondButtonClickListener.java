/*
 * Relays debounced taps to OrderDetailActivity.onClick, the method the first button's listener
 * also calls.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderDetailActivity;
import com.module.discount.ui.activities.OrderDetailActivity_ViewBinding;

/**
 * Order detail click bridge for the second button; like the first button's it sends every
 * debounced click to the same onClick.
 */
public class OrderDetailSecondButtonClickListener extends DebouncingOnClickListener {
    public final OrderDetailActivity_ViewBinding binding;
    /**
     * Set once; receives all clicks forwarded by this listener.
     */
    public final OrderDetailActivity activity;

    public OrderDetailSecondButtonClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        // Because the debounce lock is shared, tapping both buttons nearly together forwards only
        // the first tap to onClick.
        activity.onClick(view);
    }
}
