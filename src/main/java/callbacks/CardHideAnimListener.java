/*
 * Sets the card to GONE when the animation ends, so it stops taking layout space only after the
 * fade has played out.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.widget.wieldy.BusinessCardView;

/**
 * Removes the view from the layout once its fade-out ends.
 */
public class CardHideAnimListener extends AnimatorListenerAdapter {
    public final BusinessCardView view;

    public CardHideAnimListener(BusinessCardView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
