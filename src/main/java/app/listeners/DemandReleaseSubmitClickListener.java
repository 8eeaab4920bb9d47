/*
 * Connects debounced taps to DemandReleaseActivity.onClick; construction records the binding and
 * activity, and doClick makes one call per accepted tap.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.DemandReleaseActivity;
import com.module.discount.ui.activities.DemandReleaseActivity_ViewBinding;

/**
 * DemandReleaseActivity click forwarder for the submit button; the activity's onClick tells views
 * apart.
 */
public class DemandReleaseSubmitClickListener extends DebouncingOnClickListener {
    public final DemandReleaseActivity_ViewBinding binding;
    /**
     * Fixed when built; forwarded clicks always reach this activity.
     */
    public final DemandReleaseActivity activity;

    public DemandReleaseSubmitClickListener(DemandReleaseActivity_ViewBinding binding, DemandReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        // Runs on the main thread, where Android delivers clicks, so onClick may update views
        // directly.
        activity.onClick(v);
    }
}
