/*
 * Sets the card to VISIBLE when the animation starts, so the fade-in is drawn from its first frame
 * and not on a hidden view.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.widget.wieldy.BusinessCardView;

/**
 * Makes the view visible as its fade-in starts.
 */
public class CardShowAnimListener extends AnimatorListenerAdapter {
    public final BusinessCardView view;

    public CardShowAnimListener(BusinessCardView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
