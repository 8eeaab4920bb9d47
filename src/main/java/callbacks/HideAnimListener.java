/*
 * Sets the card editor to GONE when the animation ends, so it stops taking layout space only after
 * the fade has played out.
 */
package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.widget.wieldy.BusinessCardEditView;

/**
 * Removes the view from the layout once its fade-out ends.
 */
public class HideAnimListener extends AnimatorListenerAdapter {
    public final BusinessCardEditView view;

    public HideAnimListener(BusinessCardEditView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
