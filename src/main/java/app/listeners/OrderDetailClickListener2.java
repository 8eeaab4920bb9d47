package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderDetailActivity;
import com.module.discount.ui.activities.OrderDetailActivity_ViewBinding;

/**
 * Second order detail click bridge; behaves identically and sends every debounced click to the
 * same onClick.
 */
public class OrderDetailClickListener2 extends DebouncingOnClickListener {
    public final OrderDetailActivity_ViewBinding binding;
    public final OrderDetailActivity activity;

    public OrderDetailClickListener2(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
