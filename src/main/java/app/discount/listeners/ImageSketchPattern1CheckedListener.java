/*
 * Relays checked-state changes of a CompoundButton, with the new value, to
 * ImageSketchFragment.onCheckChanged.
 */
package app.discount.listeners;

import android.widget.CompoundButton;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Check-change listener that hands the button and its new state to
 * ImageSketchFragment.onCheckChanged. The stored binding is never used here.
 */
public class ImageSketchPattern1CheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  public ImageSketchPattern1CheckedListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Runs for user taps and programmatic setChecked calls alike, with no debouncing, so a call
    // here does not by itself mean the user acted.
    this.fragment.onCheckChanged(button,isChecked);
  }
}
