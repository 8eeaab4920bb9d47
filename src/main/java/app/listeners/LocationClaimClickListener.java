/*
 * Hands debounced clicks from the location claim screen's bound views to that activity's onClick.
 * Taps that arrive while a previous click is still being handled are dropped.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LocationClaimActivity;
import com.module.discount.ui.activities.LocationClaimActivity_ViewBinding;

public class LocationClaimClickListener extends DebouncingOnClickListener {
    public final LocationClaimActivity_ViewBinding binding;
    public final LocationClaimActivity activity;

    public LocationClaimClickListener(LocationClaimActivity_ViewBinding binding, LocationClaimActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only when the base class's debounce check accepts the click.
        activity.onClick(view);
    }
}
