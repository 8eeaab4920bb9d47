/*
 * Forwards debounced clicks from the location release screen's bound views to the activity's
 * onClick. The base class swallows repeat taps that land before it re-enables itself.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LocationReleaseActivity;
import com.module.discount.ui.activities.LocationReleaseActivity_ViewBinding;

public class LocationReleaseClickListener extends DebouncingOnClickListener {
    public final LocationReleaseActivity_ViewBinding binding;
    public final LocationReleaseActivity activity;

    public LocationReleaseClickListener(LocationReleaseActivity_ViewBinding binding, LocationReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes through as is, for the activity to tell its controls apart.
        activity.onClick(view);
    }
}
