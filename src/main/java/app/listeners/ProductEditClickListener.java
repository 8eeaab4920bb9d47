/*
 * Sends debounced clicks from views on the product edit screen to the activity's onClick, holding
 * the binding and activity given at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ProductEditActivity;
import com.module.discount.ui.activities.ProductEditActivity_ViewBinding;

public class ProductEditClickListener extends DebouncingOnClickListener {
    public final ProductEditActivity_ViewBinding binding;
    public final ProductEditActivity activity;

    public ProductEditClickListener(ProductEditActivity_ViewBinding binding, ProductEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only clicks accepted by the ButterKnife debounce get here, and the view is handed to the
     * activity unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
