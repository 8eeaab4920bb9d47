/*
 * Relays debounced clicks from views on the profile screen to the activity's onClick, keeping the
 * binding and activity it was built with.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.ProfileActivity;
import com.module.discount.ui.activities.ProfileActivity_ViewBinding;

public class ProfileClickListener extends DebouncingOnClickListener {
    public final ProfileActivity_ViewBinding binding;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called only for clicks the debounce lets through; the tapped view is passed on unchanged.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
