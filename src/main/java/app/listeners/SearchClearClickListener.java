/*
 * Bridges a BaseSearchActivity view's debounced taps into the activity's onClick; the target and
 * binding are final and set by the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.BaseSearchActivity;
import com.module.discount.ui.activities.BaseSearchActivity_ViewBinding;

/**
 * Passes debounced clicks to BaseSearchActivity.onClick, which tells the views apart by id.
 */
public class SearchClearClickListener extends DebouncingOnClickListener {
    public final BaseSearchActivity_ViewBinding binding;
    public final BaseSearchActivity target;

    public SearchClearClickListener(BaseSearchActivity_ViewBinding binding, BaseSearchActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Reached only for taps the base class lets through; the view is forwarded unchanged.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
