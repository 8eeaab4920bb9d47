/*
 * Sends debounced clicks from the settings screen's bound views to the activity's onClick.
 * ButterKnife's base class filters rapid repeat taps first.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

public class SettingClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only when the debounce check accepts the click.
        activity.onClick(view);
    }
}
