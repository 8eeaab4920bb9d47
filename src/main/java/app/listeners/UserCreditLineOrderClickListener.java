/*
 * Forwards debounced taps from a UserCreditLineActivity view to the activity's onClick with the
 * view unchanged; the binding and activity are final and set once.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.UserCreditLineActivity;
import com.module.discount.ui.activities.UserCreditLineActivity_ViewBinding;

/**
 * UserCreditLineActivity click forwarder for the user order text, sharing the activity's onClick.
 */
public class UserCreditLineOrderClickListener extends DebouncingOnClickListener {
    public final UserCreditLineActivity_ViewBinding binding;
    /**
     * Handles each relayed tap; a null value here would only fail on the first admitted tap.
     */
    public final UserCreditLineActivity activity;

    public UserCreditLineOrderClickListener(UserCreditLineActivity_ViewBinding binding, UserCreditLineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
