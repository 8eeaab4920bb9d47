/*
 * Hands debounced clicks on password-screen views to PasswordActivity. The ButterKnife base class
 * swallows further clicks until its posted re-enable runnable has run.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.PasswordActivity;
import com.module.discount.ui.activities.PasswordActivity_ViewBinding;

/**
 * Passes debounced clicks to PasswordActivity.onClick, which tells the views apart by id.
 */
public class PasswordSubmitClickListener extends DebouncingOnClickListener {
    public final PasswordActivity_ViewBinding binding;
    public final PasswordActivity target;

    public PasswordSubmitClickListener(PasswordActivity_ViewBinding binding, PasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // One listener can be shared by several views because the view itself is passed through.
        target.onClick(v);
    }
}
