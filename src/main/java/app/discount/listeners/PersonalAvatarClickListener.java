/*
 * Bridges a PersonalFragment view's clicks to the fragment's onClick via ButterKnife's debounce.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced click listener delegating to PersonalFragment.onClick. The stored binding plays no
 * part in handling the click.
 */
public class PersonalAvatarClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  /**
   * Stores both references unchecked; a null fragment is only noticed as a NullPointerException
   * when an accepted click arrives.
   */
  public PersonalAvatarClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
