/*
 * Turns a debounced ButterKnife tap into a call on ProductEditActivity.onClick, passing the tapped
 * view through so the activity picks the action; both references are fixed at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ProductEditActivity;
import com.module.discount.ui.activities.ProductEditActivity_ViewBinding;

/**
 * ProductEditActivity click forwarder for the main image, same behaviour as the op button's.
 */
public class ProductEditMainImageClickListener extends DebouncingOnClickListener {
    public final ProductEditActivity_ViewBinding binding;
    /**
     * Every click reaches this activity's onClick; the listener keeps it referenced for as long as
     * it is attached to a view.
     */
    public final ProductEditActivity activity;

    public ProductEditMainImageClickListener(ProductEditActivity_ViewBinding binding, ProductEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debouncing happens in the base class; repeat taps never reach onClick.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
