/*
 * Sends debounced taps to CitySearchActivity.onClick, the method the clear button and location
 * view listeners also call.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CitySearchActivity;
import com.module.discount.ui.activities.CitySearchActivity_ViewBinding;

/**
 * Passes debounced clicks to CitySearchActivity.onClick, which tells the views apart by id.
 */
public class LocationButtonClickListener extends DebouncingOnClickListener {
    public final CitySearchActivity_ViewBinding binding;
    public final CitySearchActivity target;

    public LocationButtonClickListener(CitySearchActivity_ViewBinding binding, CitySearchActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Called only after the base class clears its static enable flag; a runnable posted to the
     * view restores it.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
