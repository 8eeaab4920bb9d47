/*
 * Sends debounced clicks from an ImageSketchFragment view to that fragment's onClick.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Debounced click handler that hands the clicked view to the fragment's onClick. The binding field
 * is stored but never read here.
 */
public class ImageSketchConfirmClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  public ImageSketchConfirmClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Nothing here catches an exception, so anything onClick throws propagates back through the
    // base class's onClick to the view's click dispatch.
    this.fragment.onClick(view);
  }
}
