package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CompaniesActivity;
import com.module.discount.ui.activities.CompaniesActivity_ViewBinding;

/**
 * Second CompaniesActivity click forwarder with the same routing.
 */
public class CompaniesClickListenerTwo extends DebouncingOnClickListener {
    public final CompaniesActivity_ViewBinding binding;
    public final CompaniesActivity activity;

    public CompaniesClickListenerTwo(CompaniesActivity_ViewBinding binding, CompaniesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps before this call.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
