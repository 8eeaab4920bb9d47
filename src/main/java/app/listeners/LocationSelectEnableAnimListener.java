/*
 * Waits for the end of the animation it is attached to, then enables the location screen's confirm
 * view.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.discount.ui.activities.LocationSelectActivity;

public class LocationSelectEnableAnimListener extends AnimatorListenerAdapter {
    public final LocationSelectActivity activity;

    public LocationSelectEnableAnimListener(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the animation is cancelled, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        activity.mConfirmView.setEnabled(true);
    }
}
