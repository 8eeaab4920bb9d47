/*
 * Passes tab selection changes from the orders screen's TabLayout to the activity's
 * setTabSelected. The newly selected tab gets true and the tab losing selection gets false.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.ui.activities.OrdersActivity;

public class OrdersTabListener implements TabLayout.OnTabSelectedListener {
    public final OrdersActivity activity;

    public OrdersTabListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        OrdersActivity.setTabSelected(activity, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        OrdersActivity.setTabSelected(activity, tab, false);
    }

    /**
     * Tapping the already selected tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
