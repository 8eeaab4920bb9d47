/*
 * Forwards debounced clicks from views on the companies screen to the activity's onClick, keeping
 * the view binding and activity it was built with.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CompaniesActivity;
import com.module.discount.ui.activities.CompaniesActivity_ViewBinding;

public class CompaniesClickListener extends DebouncingOnClickListener {
    public final CompaniesActivity_ViewBinding binding;
    public final CompaniesActivity activity;

    public CompaniesClickListener(CompaniesActivity_ViewBinding binding, CompaniesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class calls this only for clicks its debounce lets through, and the
     * tapped view is passed on unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
