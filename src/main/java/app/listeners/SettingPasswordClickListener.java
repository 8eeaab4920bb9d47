/*
 * Forwards debounced taps from a SettingActivity view to the activity's onClick; the binding and
 * activity are stored by the constructor and never reassigned.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * The view goes to SettingActivity.onClick, which must handle it. Quick repeat taps are swallowed
 * by the inherited debounce.
 */
public class SettingPasswordClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingPasswordClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called from the base class's onClick only for taps it admits; the activity decides what
     * happens.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
