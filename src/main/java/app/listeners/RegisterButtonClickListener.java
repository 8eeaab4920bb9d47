/*
 * Forwards debounced taps from a RegisterActivity view to the activity's onClick, which receives
 * the view unchanged; the binding and activity are fixed at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.RegisterActivity;
import com.module.discount.ui.activities.RegisterActivity_ViewBinding;

/**
 * The view goes to RegisterActivity.onClick, which must handle every view bound here. Quick repeat
 * taps are swallowed by the debounce.
 */
public class RegisterButtonClickListener extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding binding;
    public final RegisterActivity activity;

    public RegisterButtonClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by ButterKnife's onClick only after the debounce admits the tap; a null activity
     * would throw here.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
