/*
 * Hands each debounced tap to LoginActivity.onClick via the activity captured by the constructor.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.activities.LoginActivity_ViewBinding;

/**
 * Forwards debounced clicks to the activity's onClick, which tells bound views apart by the View
 * argument it receives.
 */
public class LoginButtonClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    /**
     * Final target of forwarded clicks.
     */
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class ignores a further click until it re-enables itself, so rapid double taps
     * reach the activity once.
     */
    @Override
    public void doClick(View view) {
        // Because the base class's lock is static, a tap on one login view also blocks the other
        // login listener until the re-enable runs.
        activity.onClick(view);
    }
}
