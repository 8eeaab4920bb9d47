/*
 * Hosts the order list tabs: a TabLayout linked to a ViewPager that has one order fragment per
 * title in the od_tabs array. The page to show is held in position, which comes from saved state
 * or the launch intent, is saved again with the instance state, and is applied to the pager after
 * creation and on each new intent. Tab text views are created here so their style can be switched
 * on selection, and the tabs at positions 1 and 4 get badges from BadgeManager. The static
 * setTabSelected and setPosition give outside code access to applyTabStyle and the position field.
 */
package com.module.discount.ui.activities;

import app.common.BadgeManager;
import app.listeners.OrdersPageChangeListener;
import app.listeners.OrdersTabListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.discount.ui.fragments.OrdersFragment;
import com.module.discount.ui.fragments.SpecialOrdersFragment;
import com.module.universal.base.BaseActivity;

public class OrdersActivity extends BaseActivity {

    /**
     * Key for the page index, used both in launch intents and in the saved-instance bundle.
     */
    public static final String EXTRA_POSITION = "INTENT_POSITION";

    /**
     * Index of the page to show; 0 when neither source provides one.
     */
    public int position;

    @BindView(R.id.od_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.od_pager)
    public ViewPager mViewPager;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra(EXTRA_POSITION, index);
        // With CLEAR_TOP, activities above an existing instance in the task are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_orders;
    }

    @Override
    public void initWithBundle(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so after recreation the last page is
        // restored rather than the one first requested.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(EXTRA_POSITION, 0);
        } else {
            Intent intent = getIntent();
            position = intent.getIntExtra(EXTRA_POSITION, 0);
        }
    }

    @Override
    public void initData() {
        mTabLayout.addOnTabSelectedListener(new OrdersTabListener(this));
        mViewPager.addOnPageChangeListener(new OrdersPageChangeListener(this));
    }

    @Override
    public void initViews() {
        // Keeps up to four pages on each side of the current one alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(4);
        // The special-orders type is fixed here from the start position: 1 when the screen opens
        // on page 4, otherwise 0; a later onNewIntent does not rebuild the adapter.
        mViewPager.setAdapter(new OrdersPagerAdapter(getSupportFragmentManager(),
                this,
                position == 4 ? 1 : 0));
        // setupWithViewPager creates the tabs from getPageTitle, so the loop below must run after
        // it.
        mTabLayout.setupWithViewPager(mViewPager);

        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            initTab(tab);
        }
    }

    @Override
    public void onPostCreateDone() {
        // Jumps to the page without animation; setCurrentPage skips the call while mViewPager is
        // null.
        setCurrentPage(position);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POSITION, position);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra resets the page to 0.
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        setCurrentPage(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTab(TabLayout.Tab tab) {
        // getTabAt can return null; such a tab is skipped.
        if (tab == null) {
            return;
        }

        AppCompatTextView customView = new AppCompatTextView(this);
        customView.setGravity(Gravity.CENTER);
        customView.setText(tab.getText());

        if (tab.isSelected()) {
            customView.setTextAppearance(this, R.style.Ord_Tab_Text_Selected);
        } else {
            customView.setTextAppearance(this, R.style.Ord_Tab_Text_UnSelected);
        }
        // applyTabStyle later casts this custom view to TextView, so every tab must pass through
        // here first.
        tab.setCustomView(customView);

        // Only positions 1 and 4 get a badge, each from its own BadgeManager method.
        if (tab.getPosition() == 1) {
            BadgeManager.getInstance().bindOrderBadge(tab.view);
        } else if (tab.getPosition() == 4) {
            BadgeManager.getInstance().bindSpecialOrderBadge(tab.view);
        }
    }

    private void applyTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = (TextView) tab.getCustomView();
        if (isSelected) {
            textView.setTextAppearance(this, R.style.Ord_Tab_Text_Selected);
        } else {
            textView.setTextAppearance(this, R.style.Ord_Tab_Text_UnSelected);
        }
    }

    private void setCurrentPage(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    private static class OrdersPagerAdapter extends FragmentStatePagerAdapter {

        public final String[] titles;
        /**
         * Passed unchanged to SpecialOrdersFragment for page 4.
         */
        public final int orderType;

        public OrdersPagerAdapter(FragmentManager fm, Context context, int orderType) {
            super(fm);

            this.titles = context.getResources().getStringArray(R.array.od_tabs);
            this.orderType = orderType;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Pages 1 to 3 pass their own index, page 4 is the special list, and page 0 or any
            // index above 4 gets an OrdersFragment with -1.
            switch (i) {
                case 1: {
                    return OrdersFragment.newInstance(1);
                }
                case 2: {
                    return OrdersFragment.newInstance(2);
                }
                case 3: {
                    return OrdersFragment.newInstance(3);
                }
                case 4: {
                    return SpecialOrdersFragment.newInstance(orderType);
                }
            }
            return OrdersFragment.newInstance(-1);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException; getCount keeps
            // the pager within that range.
            return titles[position];
        }
    }

    public static void setTabSelected(OrdersActivity activity, TabLayout.Tab tab, boolean selected) {
        activity.applyTabStyle(tab, selected);
    }

    /**
     * Stores the index and returns it, so a caller can use the value in the same expression.
     */
    public static int setPosition(OrdersActivity activity, int position) {
        activity.position = position;
        return position;
    }
}
