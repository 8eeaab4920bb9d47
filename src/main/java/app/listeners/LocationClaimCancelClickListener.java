/*
 * Forwards debounced taps to LocationClaimActivity.onClick using the activity captured at
 * construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LocationClaimActivity;
import com.module.discount.ui.activities.LocationClaimActivity_ViewBinding;

/**
 * Forwards to LocationClaimActivity.onClick, which identifies the view. ButterKnife's debounce
 * makes a quick double tap run the handler only once.
 */
public class LocationClaimCancelClickListener extends DebouncingOnClickListener {
    public final LocationClaimActivity_ViewBinding binding;
    /**
     * Final; every forwarded click reaches this activity.
     */
    public final LocationClaimActivity activity;

    public LocationClaimCancelClickListener(LocationClaimActivity_ViewBinding binding, LocationClaimActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs on the main thread with the View unchanged, so onClick may update the screen directly
     * and identify the tapped view from the argument.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
