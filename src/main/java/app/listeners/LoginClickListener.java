/*
 * Sends debounced clicks from the login screen's bound views to the activity's onClick.
 * ButterKnife's base class drops rapid repeat taps.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.activities.LoginActivity_ViewBinding;

public class LoginClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only when the debounce check accepts the click; the view is passed as is.
        activity.onClick(view);
    }
}
