/*
 * Forwards CompoundButton checked-state changes, with their new value, to
 * ImageSketchFragment.onCheckChanged.
 */
package app.discount.listeners;

import android.widget.CompoundButton;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Passes every checked-state change straight to the fragment's onCheckChanged, which tells buttons
 * apart by the button argument. The binding is unused.
 */
public class ImageSketchPattern2CheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  /**
   * Both references are stored unchecked; a null fragment fails with a NullPointerException at the
   * first state change, and the listener fires only when the state actually flips.
   */
  public ImageSketchPattern2CheckedListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.onCheckChanged(button,isChecked);
  }
}
