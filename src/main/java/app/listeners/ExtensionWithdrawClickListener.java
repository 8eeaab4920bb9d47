/*
 * Turns each debounced tap into one ExtensionActivity.onCLick call, using the activity given to
 * the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ExtensionActivity;
import com.module.discount.ui.activities.ExtensionActivity_ViewBinding;

/**
 * Same forwarding as the other Extension listeners: the view goes to ExtensionActivity.onCLick,
 * and debounced repeat taps are dropped.
 */
public class ExtensionWithdrawClickListener extends DebouncingOnClickListener {
    public final ExtensionActivity_ViewBinding binding;
    /**
     * Final reference that receives all forwarded clicks.
     */
    public final ExtensionActivity activity;

    public ExtensionWithdrawClickListener(ExtensionActivity_ViewBinding binding, ExtensionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Because the debounce lock is shared by every DebouncingOnClickListener, a tap here can
     * swallow a near-simultaneous tap on another Extension view.
     */
    @Override
    public void doClick(View view) {
        activity.onCLick(view);
    }
}
