/*
 * Animator listener that makes the sketch controls invisible once its animation ends, so the
 * controls stay visible while the animation is still running on them.
 */
package app.discount.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.fragments.ImageSketchFragment;

public class ImageSketchControlsHideListener extends AnimatorListenerAdapter {
  public final ImageSketchFragment fragment;

  public ImageSketchControlsHideListener(ImageSketchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    this.fragment.mControlsView.setVisibility(View.INVISIBLE);
  }
}
