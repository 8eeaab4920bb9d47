/*
 * Converts accepted taps into LoginActivity.onClick calls, using the binding and activity given at
 * construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.activities.LoginActivity_ViewBinding;

/**
 * Another click bridge for the login activity; it behaves identically, routing every debounced
 * click to the same onClick.
 */
public class LoginHideSimpleClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    /**
     * Set once; every forwarded click reaches this activity.
     */
    public final LoginActivity activity;

    public LoginHideSimpleClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked View is passed through unchanged, so onClick must tell the bound views apart by
     * it.
     */
    @Override
    public void doClick(View view) {
        // Runs on the main thread, where Android delivers clicks, only after the base class has
        // cleared its shared enable flag.
        activity.onClick(view);
    }
}
