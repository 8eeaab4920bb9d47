/*
 * Routes debounced clicks on a PersonalFragment view to the fragment's onClick.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Passes each accepted click to the fragment's onClick. The base class drops rapid repeats, and
 * the binding stays unused.
 */
public class PersonalAddressClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalAddressClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Exceptions from onClick are not caught and pass back through the base class's onClick into
    // the view's click dispatch.
    this.fragment.onClick(view);
  }
}
