/*
 * Routes clicks from a PersonalFragment view to the fragment's onClick after ButterKnife's
 * debounce.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced click handler that forwards to PersonalFragment.onClick. The binding is held but never
 * read here.
 */
public class PersonalOrdersStatus2ClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  /**
   * Both fields are final and set only here, so each listener serves one binding and one fragment
   * for its whole life.
   */
  public PersonalOrdersStatus2ClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
