/*
 * Delivers debounced clicks from a PersonalFragment view to the fragment.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Click listener for a PersonalFragment view that forwards to onClick. The stored binding is never
 * used.
 */
public class PersonalDemandsClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalDemandsClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The debounce flag in the base class is shared by all debouncing listeners, so one accepted
    // click here also briefly blocks clicks on other such views.
    this.fragment.onClick(view);
  }
}
