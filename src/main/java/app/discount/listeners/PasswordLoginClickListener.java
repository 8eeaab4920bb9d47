/*
 * Click listener that forwards each click let through by Butter Knife's debouncing base class to
 * the password login fragment's onClick with the clicked view. The binding and fragment are fixed
 * at construction; a click reaches the fragment only.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PasswordLoginFragment;
import com.module.discount.ui.fragments.PasswordLoginFragment_ViewBinding;

public class PasswordLoginClickListener extends DebouncingOnClickListener {
  public final PasswordLoginFragment_ViewBinding binding;
  public final PasswordLoginFragment fragment;

  public PasswordLoginClickListener(PasswordLoginFragment_ViewBinding binding, PasswordLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
