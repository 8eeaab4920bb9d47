/*
 * Relays taps from a SettingActivity view into that activity's onClick after ButterKnife's
 * debounce; the constructor just records the binding and activity.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * Forwards to SettingActivity.onClick, which branches on the view. ButterKnife's debounce drops
 * repeat taps before doClick is reached.
 */
public class SettingClearCacheClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClearCacheClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view is passed as is, so onClick needs its id or identity to pick the action.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
