/*
 * Passes debounced clicks from the register screen's bound views to the activity's onClick.
 * ButterKnife's base class discards rapid repeat taps.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.RegisterActivity;
import com.module.discount.ui.activities.RegisterActivity_ViewBinding;

public class RegisterClickListener extends DebouncingOnClickListener {
    public final RegisterActivity_ViewBinding binding;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only after the debounce check lets the click through.
        activity.onClick(view);
    }
}
