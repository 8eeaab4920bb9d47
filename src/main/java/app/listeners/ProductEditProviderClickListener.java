/*
 * Forwards debounced taps to ProductEditActivity.onClick with the tapped view unchanged; the
 * binding and activity are final and set once, and doClick reads only the activity.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ProductEditActivity;
import com.module.discount.ui.activities.ProductEditActivity_ViewBinding;

/**
 * ProductEditActivity click forwarder for the provider text; the activity's onClick tells views
 * apart.
 */
public class ProductEditProviderClickListener extends DebouncingOnClickListener {
    public final ProductEditActivity_ViewBinding binding;
    /**
     * Receives each tap that gets past the debounce; it must be non-null before the first click
     * arrives.
     */
    public final ProductEditActivity activity;

    public ProductEditProviderClickListener(ProductEditActivity_ViewBinding binding, ProductEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeat taps are dropped by the debouncing base class.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
