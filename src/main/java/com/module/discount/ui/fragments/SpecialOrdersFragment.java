/*
 * Shows special orders in a tabbed pager. The first page is an OrdersFragment created with 7, and
 * every other page is a crowdfunding orders page. Tab titles come from the special_orders string
 * array, and the page count equals its length. initData attaches the adapter, tabs and indicator.
 * initViews then moves to the index stored by newInstance, which on a ViewPager without an adapter
 * would have no effect.
 */
package com.module.discount.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.discount.ui.widget.TabIndicator;
import com.module.universal.base.BaseFragment;

/**
 * 特价订单
 */
public class SpecialOrdersFragment extends BaseFragment {

    /**
     * Bundle key for the starting tab index.
     */
    public static final String POSITION_ARG = "ARG_POSITION";
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.indicator)
    public TabIndicator mIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindArray(R.array.special_orders)
    public String[] mTitles;

    public static SpecialOrdersFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(POSITION_ARG, index);
        SpecialOrdersFragment fragment = new SpecialOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_orders;
    }

    @Override
    public void initData() {
        // Pages are built through the child fragment manager, so they belong to this fragment and
        // not to the activity.
        mViewPager.setAdapter(new OrdersPagerAdapter(getChildFragmentManager(), mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        // Falls back to the first tab when there are no arguments or no stored index. For example,
        // newInstance(1) opens the second tab.
        int position = 0;
        if (args != null) {
            position = args.getInt(POSITION_ARG, 0);
        }
        mViewPager.setCurrentItem(position);
    }

    private static class OrdersPagerAdapter extends FragmentPagerAdapter {

        public final String[] titles;

        public OrdersPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 gives OrdersFragment.newInstance(7). Any other position, such as 1, gives
            // a new CrowdFundingOrdersFragment.
            if (position == 0) {
                return OrdersFragment.newInstance(7);
            } else {
                return CrowdFundingOrdersFragment.newInstance();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, and getCount uses the same array, so every page has
            // a title.
            return titles[position];
        }
    }
}
