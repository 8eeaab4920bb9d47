/*
 * Runnable that, when run, sets the personal fragment's refresh layout to not refreshing, ending
 * its refresh state.
 */
package app.discount.listeners;

import com.module.discount.ui.fragments.PersonalFragment;

public class PersonalFragmentRefreshRunnable implements Runnable {
  public final PersonalFragment fragment;

  public PersonalFragmentRefreshRunnable(PersonalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.mRefreshLayout.setRefreshing(false);
  }
}
