/*
 * Forwards accepted clicks on a PersonalFragment view to that fragment.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced forwarder to PersonalFragment.onClick, where the view argument picks the action. The
 * binding is unused.
 */
public class PersonalLocationsClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalLocationsClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Runs only when the base class's shared enabled flag is set; the flag is cleared per accepted
    // click and set again by a runnable posted to the main thread.
    this.fragment.onClick(view);
  }
}
