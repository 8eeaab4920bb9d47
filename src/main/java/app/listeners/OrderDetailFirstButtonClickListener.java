/*
 * Hands accepted taps to OrderDetailActivity.onClick using the activity given to the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderDetailActivity;
import com.module.discount.ui.activities.OrderDetailActivity_ViewBinding;

/**
 * Routes debounced clicks from the order detail screen to the activity's single onClick, keyed by
 * the clicked View.
 */
public class OrderDetailFirstButtonClickListener extends DebouncingOnClickListener {
    public final OrderDetailActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click.
     */
    public final OrderDetailActivity activity;

    public OrderDetailFirstButtonClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps before the base class re-enables clicks are dropped rather than forwarded
     * twice.
     */
    @Override
    public void doClick(View view) {
        // The base class clears its shared enable flag before this call and restores it with a
        // runnable posted to the view, so one tap yields one call.
        activity.onClick(view);
    }
}
