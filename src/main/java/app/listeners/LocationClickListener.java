/*
 * Passes accepted taps to StockAddressEditActivity.onClick via the target stored by the
 * constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.StockAddressEditActivity;
import com.module.discount.ui.activities.StockAddressEditActivity_ViewBinding;

/**
 * Passes debounced clicks to StockAddressEditActivity.onClick, which tells the views apart by id.
 */
public class LocationClickListener extends DebouncingOnClickListener {
    public final StockAddressEditActivity_ViewBinding binding;
    public final StockAddressEditActivity target;

    public LocationClickListener(StockAddressEditActivity_ViewBinding binding, StockAddressEditActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The base class's enable flag is static, so this tap also blocks other debounced views until
     * the re-enable posted to the view runs.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
