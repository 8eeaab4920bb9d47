/*
 * Routes accepted clicks on an ImageSketchFragment view to the fragment's onClick.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Click listener for an ImageSketchFragment view. Repeated quick clicks are dropped by the base
 * class, and the rest reach the fragment's onClick.
 */
public class ImageSketchPickImageClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  public ImageSketchPickImageClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The base class's debounce flag is shared by every debouncing listener, so a click here also
    // blocks clicks on other such views until the posted re-enable runs.
    this.fragment.onClick(view);
  }
}
