/*
 * Connects an ImageSketchFragment view's clicks to the fragment, debounced by ButterKnife's base
 * listener.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Debounced forwarder to ImageSketchFragment.onClick. The view argument identifies which control
 * was clicked, and the binding reference is never used.
 */
public class ImageSketchSaveClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  /**
   * No null checks; the listener keeps both references for its lifetime, and a null fragment
   * throws only once a click gets past the debounce.
   */
  public ImageSketchSaveClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
