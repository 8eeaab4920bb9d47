/*
 * Keeps the main screen's current tab in step with its view pager. On each page change it passes
 * the new index to the activity, and showing page 2 also hides the sketch badge.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.module.discount.ui.activities.MainActivity;

import app.common.BadgeManager;

public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity.setCurrentTab(activity, position);
        // The index is zero-based, so this is the third page; other pages leave the badge
        // untouched.
        if (position == 2) {
            BadgeManager.getInstance().hideSketchBadge();
        }
    }
}
