/*
 * Connects clicks on a PersonalFragment view to that fragment's onClick, with the base class doing
 * the debouncing.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Forwards every accepted click to the fragment's onClick, which tells views apart by argument.
 * The binding is unused.
 */
public class PersonalEntryClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  /**
   * No checks on either argument; a null fragment only fails once a click gets through the
   * debounce and reaches doClick.
   */
  public PersonalEntryClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
