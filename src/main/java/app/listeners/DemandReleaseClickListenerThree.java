package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.DemandReleaseActivity;
import com.module.discount.ui.activities.DemandReleaseActivity_ViewBinding;

/**
 * Third DemandReleaseActivity click forwarder; the activity's onClick tells views apart.
 */
public class DemandReleaseClickListenerThree extends DebouncingOnClickListener {
    public final DemandReleaseActivity_ViewBinding binding;
    public final DemandReleaseActivity activity;

    public DemandReleaseClickListenerThree(DemandReleaseActivity_ViewBinding binding, DemandReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
