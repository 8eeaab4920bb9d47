/*
 * Passes debounced taps from a SettingActivity view into the activity's onClick, unchanged; the
 * binding and activity are final fields set by the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.SettingActivity;
import com.module.discount.ui.activities.SettingActivity_ViewBinding;

/**
 * Routes the view to SettingActivity.onClick for branching. A fast double tap reaches doClick only
 * once because of the debounce.
 */
public class SettingAboutClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingAboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for taps the ButterKnife base lets through; the activity does all the work.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
