/*
 * Animator listener that starts the image sketch fragment's tip animator set once the animation it
 * is attached to ends, so the tip animation follows that one.
 */
package app.discount.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.discount.ui.fragments.ImageSketchFragment;

public class ImageSketchAnimationEndListener extends AnimatorListenerAdapter {
  public final ImageSketchFragment fragment;

  public ImageSketchAnimationEndListener(ImageSketchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ImageSketchFragment.getTipAnimatorSet(this.fragment).start();
  }
}
