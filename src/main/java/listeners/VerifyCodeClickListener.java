/*
 * Forwards debounced phone-binding clicks to the activity. The ButterKnife base drops repeat taps
 * until a runnable it posts on the clicked view re-enables clicking.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.PhoneBindingActivity;
import com.module.discount.ui.activities.PhoneBindingActivity_ViewBinding;

/**
 * Passes debounced clicks to PhoneBindingActivity.onClick, which tells the views apart by id.
 */
public class VerifyCodeClickListener extends DebouncingOnClickListener {
    public final PhoneBindingActivity_ViewBinding binding;
    public final PhoneBindingActivity target;

    public VerifyCodeClickListener(PhoneBindingActivity_ViewBinding binding, PhoneBindingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Nothing is filtered here: every click that passes the debounce reaches onClick.
        target.onClick(v);
    }
}
