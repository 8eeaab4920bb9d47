/*
 * Relays debounced taps to ExtensionActivity.onCLick via the activity kept from the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

/**
 * The view goes to ExtensionActivity.onCLick, which must branch on it. Rapid repeat taps are
 * filtered by the debounce before doClick runs.
 */
public class ExtensionOrderPendingShipClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    /**
     * Fixed target for forwarded clicks.
     */
    public final ExtensionActivity activity;

    public ExtensionOrderPendingShipClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * One call per accepted tap; the base class clears its shared enable flag before calling here,
     * and a runnable posted to the view sets it again.
     */
    @Override
    public void doClick(View view) {
        activity.onCLick(view);
    }
}
