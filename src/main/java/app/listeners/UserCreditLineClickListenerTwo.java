package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.UserCreditLineActivity;
import com.module.discount.ui.activities.UserCreditLineActivity_ViewBinding;

/**
 * Second UserCreditLineActivity click forwarder sharing the activity's onClick.
 */
public class UserCreditLineClickListenerTwo extends DebouncingOnClickListener {
    public final UserCreditLineActivity_ViewBinding binding;
    public final UserCreditLineActivity activity;

    public UserCreditLineClickListenerTwo(UserCreditLineActivity_ViewBinding binding, UserCreditLineActivity activity) {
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
