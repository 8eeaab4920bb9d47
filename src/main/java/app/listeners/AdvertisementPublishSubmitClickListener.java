/*
 * Links the publish screen's debounced tap to AdvertisementPublishActivity.onClick, one call per
 * tap the base class lets through.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.AdvertisementPublishActivity;
import com.module.discount.ui.activities.AdvertisementPublishActivity_ViewBinding;

/**
 * Advertisement publish click bridge for the submit button; like the others it sends every
 * debounced click to the same onClick of the activity.
 */
public class AdvertisementPublishSubmitClickListener extends DebouncingOnClickListener {
    public final AdvertisementPublishActivity_ViewBinding binding;
    /**
     * Fixed at construction; every accepted tap goes to this activity.
     */
    public final AdvertisementPublishActivity activity;

    public AdvertisementPublishSubmitClickListener(AdvertisementPublishActivity_ViewBinding binding, AdvertisementPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        // Runs on the main thread, where Android delivers clicks, so onClick may update views
        // directly.
        activity.onClick(view);
    }
}
