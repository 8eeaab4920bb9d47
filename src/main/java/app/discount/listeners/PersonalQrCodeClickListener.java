/*
 * Sends clicks on a PersonalFragment view to the fragment's onClick through ButterKnife's
 * debouncing base class.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * Forwards debounced clicks to PersonalFragment.onClick. The base class filters rapid repeats, and
 * the binding is not used here.
 */
public class PersonalQrCodeClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;
  public final PersonalFragment fragment;

  /**
   * Stores both references unchecked; a null fragment throws a NullPointerException only when a
   * click first gets past the debounce.
   */
  public PersonalQrCodeClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
