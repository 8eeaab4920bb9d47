/*
 * Sends debounced clicks from product-detail views to that activity. Taps that arrive before the
 * base class re-enables clicking, through a runnable posted on the view, are dropped.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ProductDetailActivity;
import com.module.discount.ui.activities.ProductDetailActivity_ViewBinding;

/**
 * Passes debounced clicks to ProductDetailActivity.onClick, which tells the views apart by id.
 */
public class CustomerClickListener extends DebouncingOnClickListener {
    public final ProductDetailActivity_ViewBinding binding;
    public final ProductDetailActivity target;

    public CustomerClickListener(ProductDetailActivity_ViewBinding binding, ProductDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Every view this listener is set on reaches the same onClick.
        target.onClick(v);
    }
}
