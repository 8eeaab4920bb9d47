/*
 * Hands debounced taps from a SettingActivity view to the activity's onClick; both references are
 * stored once, and only the activity is read.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * Forwards to SettingActivity.onClick, which tells the views apart. ButterKnife's debounce drops
 * rapid repeat taps before doClick runs.
 */
public class SettingBankCardClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    /**
     * Receives every tap relayed here; the listener keeps it referenced while attached to its
     * view.
     */
    public final SettingActivity activity;

    public SettingBankCardClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
