/*
 * Hides the activity's simple login view when the animation it listens to ends.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.activities.LoginActivity;

public class LoginHideAnimListener extends AnimatorListenerAdapter {
    public final LoginActivity activity;

    public LoginHideAnimListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the views around it
        // do not shift.
        activity.mSimpleLoginView.setVisibility(View.INVISIBLE);
    }
}
