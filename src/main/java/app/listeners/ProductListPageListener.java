/*
 * Keeps the type selector in step with a ViewPager by clicking the selector's child at the index
 * of each newly selected page.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.module.discount.ui.activities.ProductListActivity;

public class ProductListPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final ProductListActivity activity;

    public ProductListPageListener(ProductListActivity activity) {
        this.activity = activity;
    }

    /**
     * mTypeGroup needs a child at every page index; for example, selecting page 2 clicks its third
     * child.
     */
    @Override
    public void onPageSelected(int position) {
        View view = activity.mTypeGroup.getChildAt(position);
        view.performClick();
    }
}
