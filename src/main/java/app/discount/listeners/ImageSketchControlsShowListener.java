/*
 * Animator listener that makes the sketch controls visible as soon as its animation starts, so
 * they can be seen for the whole animation rather than only afterwards.
 */
package app.discount.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.fragments.ImageSketchFragment;

public class ImageSketchControlsShowListener extends AnimatorListenerAdapter {
  public final ImageSketchFragment fragment;

  public ImageSketchControlsShowListener(ImageSketchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    this.fragment.mControlsView.setVisibility(View.VISIBLE);
  }
}
