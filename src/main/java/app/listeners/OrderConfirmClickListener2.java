package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.OrderConfirmActivity_ViewBinding;

/**
 * Second order confirm click bridge; behaves identically and sends every debounced click to the
 * same onClick.
 */
public class OrderConfirmClickListener2 extends DebouncingOnClickListener {
    public final OrderConfirmActivity_ViewBinding binding;
    public final OrderConfirmActivity activity;

    public OrderConfirmClickListener2(OrderConfirmActivity_ViewBinding binding, OrderConfirmActivity activity) {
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
