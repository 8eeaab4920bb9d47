/*
 * Shows order pages in a ViewPager filled by OrdersPagerAdapter, with a TabIndicator linked to the
 * pager; it uses the activity_order_category layout.
 */
package com.module.discount.ui.activities;

import app.listeners.OrdersPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.ui.widget.TabIndicator;
import com.module.universal.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @BindView(R.id.tab_indicator) public TabIndicator indicator;
    @BindView(R.id.view_pager) public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_category;
    }

    @Override
    public void initViews() {
        viewPager.setAdapter(new OrdersPagerAdapter(this, getSupportFragmentManager()));
        // The indicator is attached only after the pager has its adapter.
        indicator.setViewPager(viewPager);
    }
}
