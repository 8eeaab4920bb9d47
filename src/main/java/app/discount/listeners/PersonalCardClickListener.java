/*
 * Hooks a PersonalFragment view's clicks into the fragment's onClick with ButterKnife debouncing.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced handler passing each click to PersonalFragment.onClick. The binding reference is kept
 * but never read.
 */
public class PersonalCardClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  /**
   * Final and public, fixed at construction; the fragment stays reachable through this field as
   * long as a view holds the listener.
   */
  public final PersonalFragment fragment;

  public PersonalCardClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
