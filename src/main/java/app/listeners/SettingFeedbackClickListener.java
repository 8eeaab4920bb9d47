/*
 * Bridges a SettingActivity view's debounced taps into the activity's onClick, passing the tapped
 * view unchanged; both fields are final and set once.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * Hands the view to SettingActivity.onClick, which decides the action. Extra taps within the
 * debounce window are dropped before doClick.
 */
public class SettingFeedbackClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    /**
     * The handler for each tap; it is held strongly as long as the view keeps this listener.
     */
    public final SettingActivity activity;

    public SettingFeedbackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
