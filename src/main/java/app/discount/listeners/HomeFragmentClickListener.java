/*
 * Click listener that passes each click accepted by Butter Knife's debouncing base class on to the
 * home fragment's onClick with the clicked view. It keeps the binding and fragment given at
 * construction.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.HomeFragment;
import com.module.discount.ui.fragments.HomeFragment_ViewBinding;

public class HomeFragmentClickListener extends DebouncingOnClickListener {
  public final HomeFragment_ViewBinding binding;
  public final HomeFragment fragment;

  public HomeFragmentClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
