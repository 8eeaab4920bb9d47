/*
 * Relays debounced taps to ShopOrderDetailActivity.onClick; the same activity takes long presses
 * through separate long-click listeners.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopOrderDetailActivity;
import com.module.discount.ui.activities.ShopOrderDetailActivity_ViewBinding;

/**
 * Passes debounced clicks to ShopOrderDetailActivity.onClick, which tells the views apart by id.
 */
public class ConfirmClickListener extends DebouncingOnClickListener {
    public final ShopOrderDetailActivity_ViewBinding binding;
    public final ShopOrderDetailActivity target;

    public ConfirmClickListener(ShopOrderDetailActivity_ViewBinding binding, ShopOrderDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Reached once per accepted tap; the base class disables all debounced listeners before this
     * call and re-enables them through a posted runnable.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
