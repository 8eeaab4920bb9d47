/*
 * Adapts CompoundButton check-state callbacks to ImageSketchFragment.onCheckChanged for the
 * binding and fragment given at construction.
 */
package app.discount.listeners;

import android.widget.CompoundButton;

import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.ImageSketchFragment_ViewBinding;

/**
 * Forwards each checked-state change, with its button and new state, to the fragment's
 * onCheckChanged. The binding is held but never read.
 */
public class ImageSketchPattern0CheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ImageSketchFragment_ViewBinding binding;
  public final ImageSketchFragment fragment;

  public ImageSketchPattern0CheckedListener(ImageSketchFragment_ViewBinding binding, ImageSketchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * No debounce applies here: every state change, whether from a tap or from setChecked in code,
   * reaches the fragment, while setting the same state again does not fire.
   */
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.onCheckChanged(button,isChecked);
  }
}
