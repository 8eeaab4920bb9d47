/*
 * Waits for the end of the animation it is attached to, then disables the location screen's
 * confirm view.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.discount.ui.activities.LocationSelectActivity;

public class LocationSelectDisableAnimListener extends AnimatorListenerAdapter {
    public final LocationSelectActivity activity;

    public LocationSelectDisableAnimListener(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after a cancel as well, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        activity.mConfirmView.setEnabled(false);
    }
}
