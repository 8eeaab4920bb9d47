/*
 * Sends debounced clicks from views on the stock address edit screen to the activity's onClick,
 * keeping the binding and activity given at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.StockAddressEditActivity;
import com.module.discount.ui.activities.StockAddressEditActivity_ViewBinding;

public class StockAddressEditClickListener extends DebouncingOnClickListener {
    public final StockAddressEditActivity_ViewBinding binding;
    public final StockAddressEditActivity activity;

    public StockAddressEditClickListener(StockAddressEditActivity_ViewBinding binding, StockAddressEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class filters clicks through its debounce first, so only accepted clicks reach the
     * activity here.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
