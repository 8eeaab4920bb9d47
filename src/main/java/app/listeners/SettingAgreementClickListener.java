/*
 * Connects a SettingActivity view to its shared onClick; the constructor only stores the binding
 * and the activity, and doClick relays the tapped view.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * Routes the view to SettingActivity.onClick, which decides the action. Repeat taps inside the
 * debounce window never reach doClick.
 */
public class SettingAgreementClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingAgreementClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * A null activity given to the constructor would surface here as a NullPointerException on the
     * first tap.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
