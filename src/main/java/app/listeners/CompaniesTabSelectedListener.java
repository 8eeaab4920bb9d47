/*
 * Moves CompaniesActivity's pager to whichever tab the user selects, ignoring unselect and
 * reselect.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;

import com.module.discount.ui.activities.CompaniesActivity;

/**
 * Keeps the pager on the selected tab.
 */
public class CompaniesTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CompaniesActivity activity;

    public CompaniesTabSelectedListener(CompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index maps directly to page index: choosing the third tab gives position 2 and shows
        // page 2.
        activity.mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Left empty so tapping the already selected tab does not move the pager.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
