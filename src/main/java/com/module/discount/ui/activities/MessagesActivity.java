/*
 * Shows message types as tabs over a pager of MessagesFragment pages, opened on the page given in
 * the launch intent. start packs the position into EXTRA_POSITION, initViews attaches the adapter
 * and tabs, and onPostCreateDone then moves the pager to that position.
 */
package com.module.discount.ui.activities;

import android.content.Context;
import android.content.Intent;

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
import com.module.discount.ui.fragments.MessagesFragment;
import com.module.universal.base.BaseActivity;

public class MessagesActivity extends BaseActivity {
    public static final String EXTRA_POSITION = "INTENT_POSITION";

    @BindView(R.id.tabs)
    public TabLayout mTabLayout;

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindArray(R.array.message_types)
    public String[] mTitles;

    public static void start(final Context context, final int position) {
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen
        // in the task.
        context.startActivity(new Intent(context, MessagesActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(EXTRA_POSITION, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messages;
    }

    @Override
    public void onPostCreateDone() {
        final Intent intent = getIntent();
        // A missing extra gives page 0.
        final int position = intent.getIntExtra(EXTRA_POSITION, 0);
        // ViewPager ignores this call while it has no adapter, so initViews must already have run;
        // out-of-range values are clamped, e.g. 5 with two pages shows page 1.
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void initViews() {
        mViewPager.setAdapter(new MessagesPagerAdapter(getSupportFragmentManager(), mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private static class MessagesPagerAdapter extends FragmentPagerAdapter {
        public final String[] titles;
        public final Fragment[] fragments;

        public MessagesPagerAdapter(@NonNull final FragmentManager fm, final String[] titles) {
            super(fm);

            this.titles = titles;
            // The two fragments are made up front, for positions 0 and 1.
            fragments = new Fragment[2];
            fragments[0] = MessagesFragment.newInstanceForPosition(0);
            fragments[1] = MessagesFragment.newInstanceForPosition(1);
        }

        @Override
        public int getCount() {
            // The page count comes from titles while getItem indexes a two-element array, so
            // message_types must have at most two entries.
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(final int position) {
            // Each title is taken straight from message_types at the same position.
            return titles[position];
        }
    }
}
