/*
 * Stores the index of each page the orders view pager selects in the activity's public position
 * field, replacing the previous value.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.module.discount.ui.activities.OrdersActivity;

public class OrdersPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final OrdersActivity activity;

    public OrdersPageChangeListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // No other activity method is called, so nothing else reacts here.
        this.activity.position = position;
    }
}
