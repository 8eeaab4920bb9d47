/*
 * Hosts the five main tabs (home, category, sketch, cart, personal) in a ViewPager driven by a row
 * of navigation views. Tapping a navigation view calls selectTab with its list index, which moves
 * the selection flag, switches the page without animation and restyles the status bar;
 * setCurrentTab exposes the same path to outside code. The back key first lets a sketch fragment
 * hide its controls and otherwise calls presenter.loadWelcome, while finishWelcome shows the
 * update dialog.
 */
package com.module.discount.ui.activities;

import app.contract.WelcomeContract;

import app.common.BadgeManager;
import app.common.OrderDialogs;

import app.discount.presenter.MainPresenter;

import app.listeners.MainPageChangeListener;

import android.content.res.Resources;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;

import com.module.discount.R;
import com.module.discount.ui.fragments.CartFragment;
import com.module.discount.ui.fragments.CategoryFragment;
import com.module.discount.ui.fragments.HomeFragment;
import com.module.discount.ui.fragments.ImageSketchFragment;
import com.module.discount.ui.fragments.PersonalFragment;
import com.module.universal.base.MBaseActivity;

import java.util.List;

public class MainActivity extends MBaseActivity<WelcomeContract.WelcomePresenter> implements WelcomeContract.WelcomeView {
    @BindViews({ R.id.navigate_home, R.id.navigate_category, R.id.navigate_sketch, R.id.navigate_cart, R.id.navigate_personal })
    public List<View> mNavigationViews;

    @BindView(R.id.main_pager)
    public ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Each view's index is stored as its tag, so the shared click lambda can tell which tab
        // was tapped.
        for (int i = 0; i < mNavigationViews.size(); i++) {
            final View view = mNavigationViews.get(i);
            view.setTag(i);
            view.setOnClickListener(v -> selectTab((int) v.getTag()));
        }
    }

    @Override
    public void initViews() {
        // A limit of 4 with 5 pages keeps every page within range of the current one, so all five
        // fragments stay alive.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // With nothing selected yet, currentIndex stays -1 in selectTab, so tab 0 is selected and
        // styled.
        selectTab(0);

        // Indexes 2 and 4 are the sketch and personal views, following the order given in
        // @BindViews.
        BadgeManager.getInstance().bindSketchBadge(mNavigationViews.get(2));
        BadgeManager.getInstance().bindTotalBadge(mNavigationViews.get(4));
    }

    @Override
    public void showPage(final int index) {
        // Moves only the pager; the navigation selection and status bar are not updated here.
        mViewPager.setCurrentItem(index, false);
    }

    private void selectTab(final int index) {
        int currentIndex = -1;
        // Finds the first selected view and clears it unless it is the target; e.g. moving from 2
        // to 3 unselects view 2, while selecting 2 again changes nothing.
        for (int i = 0; i < mNavigationViews.size(); i++) {
            final View view = mNavigationViews.get(i);
            if (view.isSelected()) {
                currentIndex = i;
                if (index != currentIndex) {
                    view.setSelected(false);
                }
                break;
            }
        }

        // An out-of-range index still clears the old selection in the loop above but selects no
        // view.
        if (index != currentIndex && index >= 0 && index < mNavigationViews.size()) {
            mNavigationViews.get(index).setSelected(true);
            mViewPager.setCurrentItem(index, false);
            applyStatusBarStyle(index);
        }
    }

    private void applyStatusBarStyle(final int lastIndex) {
        // Status bar color needs Lollipop and the light-status-bar flag needs Marshmallow, hence
        // the nested checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Resources resources = getResources();
            // Index 4, the personal tab, uses background_alternate and no light flag, so the
            // status icons are light; every other tab uses background_primary with dark icons.
            getWindow().setStatusBarColor(resources.getColor(lastIndex == 4 ? R.color.background_alternate : R.color.background_primary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(lastIndex == 4 ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (final Fragment fragment : fragments) {
                // If a sketch fragment hides its controls, the back press ends here.
                if (fragment instanceof ImageSketchFragment && ((ImageSketchFragment) fragment).hideControlsIfShown()) {
                    return true;
                }
            }

            // Back is always consumed from this point, so super.onKeyDown never sees it and the
            // default back handling does not run.
            presenter.loadWelcome();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishWelcome() {
        OrderDialogs.showUpdateDialog(this);
    }

    @Override
    public WelcomeContract.WelcomePresenter createPresenter() {
        return new MainPresenter();
    }

    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            // A new fragment is created on each call; the default branch serves position 4 and any
            // value above it.
            switch (position) {
                case 0:
                    return HomeFragment.newInstance();

                case 1:
                    return CategoryFragment.newInstance();

                case 2:
                    return ImageSketchFragment.newInstance();

                case 3:
                    return CartFragment.newInstance();

                default:
                    return PersonalFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    /**
     * Lets code outside the class run the private selectTab.
     */
    public static void setCurrentTab(MainActivity activity, int currentTab) {
        activity.selectTab(currentTab);
    }
}
