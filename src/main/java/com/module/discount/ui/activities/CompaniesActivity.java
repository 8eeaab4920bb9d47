/*
 * Shows the company listings as two tabbed pages, together with a location label, a search button
 * and a publish menu item. Tabs and pager are wired in onPostCreateDone, which also registers the
 * activity for events. onMessage updates the location label when a location-changed event arrives,
 * and onDestroy unregisters the activity. Publishing requires a logged-in user. Otherwise the
 * login flow starts instead.
 */
package com.module.discount.ui.activities;

import app.common.TaggedValue;
import app.common.UserManager;
import app.listeners.CompaniesTabSelectedListener;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.discount.ui.fragments.CompaniesFragment;
import com.module.universal.base.BaseActivity;
import com.module.universal.widget.TitleBar;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.event.EventTracker;

/**
 * 企业列表.
 */
public class CompaniesActivity extends BaseActivity {

  @BindView(R.id.title_bar) public TitleBar mTitleBar;

  @BindView(R.id.text_location) public AppCompatTextView mLocationText;
  @BindView(R.id.view_tabs) public TabLayout mTabLayout;
  @BindView(R.id.view_pager) public ViewPager mViewPager;

  /**
   * Supplies both the tab titles and the page count.
   */
  @BindArray(R.array.store_items_names) public String[] mTitles;

  @Override
  public int getLayoutId() {
    return R.layout.activity_companies;
  }

  @Override
  public void initData() {
    // The tab listener is attached here, separately from the pager setup in onPostCreateDone.
    mTabLayout.addOnTabSelectedListener(new CompaniesTabSelectedListener(this));
  }

  @Override
  public void onPostCreateDone() {
    // Registration happens here and is undone in onDestroy, so events reach onMessage only between
    // these two calls.
    EventTracker.register(this);
    mViewPager.setAdapter(new CompaniesPagerAdapter(getSupportFragmentManager(), mTitles));
    // Binding the tabs to the pager fills them from the adapter's page titles.
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.label_publish).setIcon(R.drawable.ic_add_page)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean handleMenuItem(MenuItem item) {
    // The item is recognised by comparing its title with the same string resource used when the
    // menu was built.
    if (item.getTitle().equals(getString(R.string.label_publish))) {
      if (!UserManager.getInstance().isLoggedIn()) {
        UserManager.getInstance().launchLogin(this);
        // Returns false after starting login, so the publish screen is not opened.
        return false;
      }
      startActivity(new Intent(this, LocationReleaseActivity.class));

      return true;
    }
    return super.handleMenuItem(item);
  }

  @OnClick({R.id.btn_find, R.id.text_location})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_find:
        CompanySearchActivity.start(this, mTitleBar);
        break;
      case R.id.text_location:
        startActivity(new Intent(this, CitySearchActivity.class));
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters before the base teardown so no event is delivered during destruction.
    EventTracker.unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(TaggedValue tagged) {
    // Other tags are ignored. For this tag the payload is cast to String, so a payload of any
    // other type would throw ClassCastException.
    if (tagged.hasTag("TAG_LOCATION_CHANGED")) {
      mLocationText.setText((String) tagged.payload);
    }
  }

  private static class CompaniesPagerAdapter extends FragmentPagerAdapter {

    public final String[] mTitles;
    public final Fragment[] mFragments;

    public CompaniesPagerAdapter(
            @NonNull FragmentManager fm,
            String[] titles) {
      super(fm);
      mTitles = titles;
      // Both pages are built up front, once per adapter. The pager gets them through getItem,
      // indexed 0 and 1.
      mFragments = new Fragment[2];
      mFragments[0] = CompaniesFragment.newInstance(0);
      mFragments[1] = CompaniesFragment.newInstance(1);
    }

    @Override
    public int getCount() {
      // The count comes from the titles, while getItem reads a two-element array, so mTitles must
      // hold at most two entries or position 2 would throw.
      return mTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return mFragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }
  }
}
