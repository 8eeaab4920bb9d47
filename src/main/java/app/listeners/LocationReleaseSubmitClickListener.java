/*
 * Turns debounced taps into LocationReleaseActivity.onClick calls through the activity kept from
 * construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LocationReleaseActivity;
import com.module.discount.ui.activities.LocationReleaseActivity_ViewBinding;

/**
 * Sends the view to LocationReleaseActivity.onClick for branching. Extra taps made before the
 * previous click is handled are dropped by the debounce.
 */
public class LocationReleaseSubmitClickListener extends DebouncingOnClickListener {
    public final LocationReleaseActivity_ViewBinding binding;
    /**
     * Fixed at construction; receives all forwarded clicks.
     */
    public final LocationReleaseActivity activity;

    public LocationReleaseSubmitClickListener(LocationReleaseActivity_ViewBinding binding, LocationReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached on the main thread only while the shared enable flag is set; the base class clears
     * it before this call and a posted runnable resets it.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
