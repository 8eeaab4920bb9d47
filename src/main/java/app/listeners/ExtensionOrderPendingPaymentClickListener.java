/*
 * Forwards each accepted tap to ExtensionActivity.onCLick, using the binding and activity recorded
 * at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

/**
 * Forwards to ExtensionActivity.onCLick, which distinguishes the view itself. The inherited
 * debounce drops extra taps made before the first click is processed.
 */
public class ExtensionOrderPendingPaymentClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    /**
     * Final; names the activity receiving every forwarded click.
     */
    public final ExtensionActivity activity;

    public ExtensionOrderPendingPaymentClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View reaches onCLick unchanged and on the main thread, where Android dispatches clicks,
     * so the handler may touch views directly.
     */
    @Override
    public void doClick(View view) {
        activity.onCLick(view);
    }
}
