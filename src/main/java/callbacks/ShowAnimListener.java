/*
 * Sets the card editor to VISIBLE when the animation starts, so the fade-in is drawn from its
 * first frame and not on a hidden view.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.widget.wieldy.BusinessCardEditView;

/**
 * Makes the view visible as its fade-in starts.
 */
public class ShowAnimListener extends AnimatorListenerAdapter {
    public final BusinessCardEditView view;

    public ShowAnimListener(BusinessCardEditView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
