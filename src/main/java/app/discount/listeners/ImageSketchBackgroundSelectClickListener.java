/*
 * Carries clicks from an ImageSketchFragment view to the fragment through ButterKnife's debounce.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Debounced click handler for an ImageSketchFragment view. It forwards to the fragment's onClick,
 * and the binding is held but never used.
 */
public class ImageSketchBackgroundSelectClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  public ImageSketchBackgroundSelectClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The base onClick calls this only while its static enabled flag is set, clears the flag, and
   * posts a runnable that sets it again, so one click gets through per cycle.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
