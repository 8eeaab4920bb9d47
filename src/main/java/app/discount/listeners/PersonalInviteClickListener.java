/*
 * Carries clicks from a PersonalFragment view to the fragment's onClick, debounced by
 * ButterKnife's base listener.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced forwarder to PersonalFragment.onClick, where the view argument selects the action. The
 * binding reference stays unused.
 */
public class PersonalInviteClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalInviteClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Anything onClick throws is not caught here and propagates back through the base class to the
    // view's click dispatch.
    this.fragment.onClick(view);
  }
}
