/*
 * Bridges a plain long-click callback to ShopOrderDetailActivity.onLongClick; no debounce applies,
 * since it implements View.OnLongClickListener directly.
 */
package app.listeners;

import android.view.View;

import com.module.discount.ui.activities.ShopOrderDetailActivity;
import com.module.discount.ui.activities.ShopOrderDetailActivity_ViewBinding;

/**
 * Passes long clicks to ShopOrderDetailActivity.onLongClick, which decides whether the click is consumed.
 */
public class AddressLongClickListener implements View.OnLongClickListener {
    public final ShopOrderDetailActivity_ViewBinding binding;
    public final ShopOrderDetailActivity target;

    public AddressLongClickListener(ShopOrderDetailActivity_ViewBinding binding, ShopOrderDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The activity's result is returned unchanged: true tells Android the long press was consumed,
     * so no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        return target.onLongClick(v);
    }
}
