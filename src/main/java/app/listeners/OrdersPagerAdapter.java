/*
 * Supplies the pages of a ViewPager of orders, building each page as an OrdersFragment for its
 * index and holding the activity it was created for.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.module.discount.ui.activities.TestActivity;
import com.module.discount.ui.fragments.OrdersFragment;

public class OrdersPagerAdapter extends FragmentPagerAdapter {

    public final TestActivity activity;

    public OrdersPagerAdapter(TestActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * A fresh fragment is built for the requested position; the page index is passed straight into
     * newInstance.
     */
    @Override
    @NonNull
    public Fragment getItem(int position) {
        return OrdersFragment.newInstance(position);
    }

    /**
     * Fixed at three, so getItem only ever receives positions 0, 1 and 2.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
