/*
 * Sends debounced clicks from a PersonalFragment view to that fragment's onClick.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Click listener that delegates to the fragment's onClick with the clicked view. The binding field
 * is held but unused.
 */
public class PersonalBusinessCardClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalBusinessCardClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only while the base class's static enabled flag is set; it clears the flag per click
    // and a posted runnable restores it, so this runs at most once per cycle.
    this.fragment.onClick(view);
  }
}
