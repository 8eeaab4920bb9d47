/*
 * Forwards the clicks that the debouncing base class lets through to AddressEditActivity.onClick.
 * One activity method thus handles every view this listener is attached to and must tell them
 * apart by the View argument.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.AddressEditActivity;
import com.module.discount.ui.activities.AddressEditActivity_ViewBinding;

/**
 * Routes debounced clicks from the address edit screen to the activity's single onClick, keyed by
 * the clicked View.
 */
public class AddressEditRegionClickListener extends DebouncingOnClickListener {
    public final AddressEditActivity_ViewBinding binding;
    public final AddressEditActivity activity;

    public AddressEditRegionClickListener(AddressEditActivity_ViewBinding binding, AddressEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeated taps before the base class re-enables clicks are dropped rather than forwarded
     * twice.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
