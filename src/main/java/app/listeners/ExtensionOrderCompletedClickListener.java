/*
 * Converts debounced taps into ExtensionActivity.onCLick calls through the activity stored by the
 * constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

/**
 * Routes the clicked view to ExtensionActivity.onCLick for branching. Repeat taps during the
 * debounce window are dropped before doClick is reached.
 */
public class ExtensionOrderCompletedClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    /**
     * Set once; every click forwarded here reaches this activity.
     */
    public final ExtensionActivity activity;

    public ExtensionOrderCompletedClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The flag guarding the debounce is static, so this tap also blocks the other Extension
     * listeners until the posted re-enable runs.
     */
    @Override
    public void doClick(View view) {
        activity.onCLick(view);
    }
}
