/*
 * Relays debounced clicks from a PersonalFragment view to that fragment's onClick.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Debounced click handler that hands the clicked view to the fragment. The binding reference is
 * stored but never read.
 */
public class PersonalRedEnvelopesClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  public PersonalRedEnvelopesClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Not wrapped in any try block, so an exception from onClick propagates back through the base
    // class's onClick into the view's click dispatch.
    this.fragment.onClick(view);
  }
}
