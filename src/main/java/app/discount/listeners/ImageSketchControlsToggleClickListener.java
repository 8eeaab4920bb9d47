/*
 * Joins an ImageSketchFragment view to the fragment's click handler with ButterKnife debouncing.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Debounced click handler that forwards to ImageSketchFragment.onClick, where the clicked view
 * decides the action. The binding is held but never read.
 */
public class ImageSketchControlsToggleClickListener extends DebouncingOnClickListener {
  public final ImageSketchFragment_ViewBinding binding;
  /**
   * Final and public, fixed at construction; the listener keeps this fragment reachable for as
   * long as a view holds it, and every accepted click goes to this one instance.
   */
  public final ImageSketchFragment fragment;

  public ImageSketchControlsToggleClickListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
