/*
 * Links a PersonalFragment view's clicks to the fragment's onClick under ButterKnife's debounce.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Click handler that forwards to the fragment's onClick after debouncing. The binding is held but
 * never used.
 */
public class PersonalUsernameClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  /**
   * Final and public, set once; the fragment stays reachable through this field while any view
   * holds the listener.
   */
  public final PersonalFragment fragment;

  public PersonalUsernameClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
