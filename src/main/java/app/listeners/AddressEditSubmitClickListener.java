/*
 * Adapts ButterKnife's debounced click callback to AddressEditActivity.onClick, holding the
 * binding and activity it was built with.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.AddressEditActivity;
import com.module.discount.ui.activities.AddressEditActivity_ViewBinding;

/**
 * Address edit click bridge for the submit button; like the region one it sends every debounced
 * click to the same onClick.
 */
public class AddressEditSubmitClickListener extends DebouncingOnClickListener {
    public final AddressEditActivity_ViewBinding binding;
    public final AddressEditActivity activity;

    public AddressEditSubmitClickListener(AddressEditActivity_ViewBinding binding, AddressEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The View is passed through unchanged, so onClick decides what the click means.
     */
    @Override
    public void doClick(View view) {
        // The base class's enable flag is static, so this tap also blocks other debounced views
        // until its posted re-enable runs.
        activity.onClick(view);
    }
}
