/*
 * Forwards the find button's debounced taps to CompaniesActivity.onClick via the activity captured
 * in the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CompaniesActivity;
import com.module.discount.ui.activities.CompaniesActivity_ViewBinding;

/**
 * CompaniesActivity click forwarder for the find button, with the same routing as the location one.
 */
public class CompaniesFindClickListener extends DebouncingOnClickListener {
    public final CompaniesActivity_ViewBinding binding;
    /**
     * Final reference to the activity that receives every forwarded click.
     */
    public final CompaniesActivity activity;

    public CompaniesFindClickListener(CompaniesActivity_ViewBinding binding, CompaniesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps before this call.
     */
    @Override
    public void doClick(View v) {
        // The view is passed unchanged, and the call runs on the main thread where Android
        // delivers clicks.
        activity.onClick(v);
    }
}
