/*
 * Adapts ImageSketchFragment.onClick to ButterKnife's debouncing click interface, storing the
 * binding and fragment it is given.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Debounced click listener that passes each click to ImageSketchFragment.onClick. The base class
 * drops rapid repeat clicks, and the binding stays unused.
 */
public class ImageSketchBorderColorClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  /**
   * Stores both references without checks; a null fragment surfaces as a NullPointerException only
   * when an accepted click arrives.
   */
  public ImageSketchBorderColorClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
