/*
 * Stores a binding and activity, then turns each tap the debouncing base accepts into one
 * AdvertisementPublishActivity.onClick call.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.AdvertisementPublishActivity;
import com.module.discount.ui.activities.AdvertisementPublishActivity_ViewBinding;

/**
 * Routes debounced clicks from the advertisement publish screen to the activity's single onClick,
 * which must distinguish views itself.
 */
public class AdvertisementPublishImageClickListener extends DebouncingOnClickListener {
    public final AdvertisementPublishActivity_ViewBinding binding;
    /**
     * Receives every forwarded click; final, so the listener cannot be pointed at another activity
     * later.
     */
    public final AdvertisementPublishActivity activity;

    public AdvertisementPublishImageClickListener(AdvertisementPublishActivity_ViewBinding binding, AdvertisementPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps before the base class re-enables clicks are dropped rather than forwarded
     * twice.
     */
    @Override
    public void doClick(View view) {
        // The View handed on is the same reference the base class received, and the call runs on
        // the main thread where Android delivers clicks.
        activity.onClick(view);
    }
}
