/*
 * Hands debounced taps to ExtensionActivity.onCLick, which five listeners share, so the View
 * argument identifies the source.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

/**
 * Forwards to ExtensionActivity.onCLick, which tells the views apart. Because of the debounce, a
 * double tap reaches doClick only once.
 */
public class ExtensionAllOrdersClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    /**
     * Final reference to the activity whose onCLick gets each accepted tap.
     */
    public final ExtensionActivity activity;

    public ExtensionAllOrdersClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs on the main thread after the base class clears its static enable flag, which a posted
     * runnable restores.
     */
    @Override
    public void doClick(View view) {
        activity.onCLick(view);
    }
}
