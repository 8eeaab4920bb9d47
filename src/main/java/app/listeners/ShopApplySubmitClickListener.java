/*
 * Forwards debounced taps from a ShopApplyActivity view to the activity's onClick; both fields are
 * final and filled once by the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ShopApplyActivity;
import com.module.discount.ui.activities.ShopApplyActivity_ViewBinding;

/**
 * Another login-screen-style click bridge for this activity; it behaves identically, routing every
 * debounced click to the same onClick.
 */
public class ShopApplySubmitClickListener extends DebouncingOnClickListener {
    public final ShopApplyActivity_ViewBinding binding;
    public final ShopApplyActivity activity;

    public ShopApplySubmitClickListener(ShopApplyActivity_ViewBinding binding, ShopApplyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked View is passed through unchanged, so onClick must tell the bound views apart by
     * it.
     */
    @Override
    public void doClick(View view) {
        // Runs only for taps the ButterKnife base admits; a null activity from the constructor
        // would throw here, on the first one.
        activity.onClick(view);
    }
}
