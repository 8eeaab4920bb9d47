/*
 * Shows the products of one category on three pages, and a radio group switches between them. The
 * category comes from the intent extra that start sets and is handed to every page fragment. Its
 * isShow value decides whether the repair button is shown. The buttons map to pages 0, 1 and 2
 * without animation.
 */
package com.module.discount.ui.activities;

import app.listeners.ProductListPageListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.ui.fragments.ProductListFragment;
import com.module.universal.base.BaseActivity;

public class ProductListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
  /**
   * Intent extra key written by start and read in initViews.
   */
  public static final String CATEGORY_EXTRA = "INTENT_CATEGORY";
  @BindView(R.id.group_product_list_type) public RadioGroup mTypeGroup;
  @BindView(R.id.vp_product_list) public ViewPager mViewPager;
  @BindView(R.id.rb_product_list_repair) public AppCompatRadioButton mAppCompatRadioButton;

  @Override public int getLayoutId() {
    return R.layout.fragment_simple_pagers;
  }

  @Override public void initData() {
    mTypeGroup.setOnCheckedChangeListener(this);
    // Page swipes are handled by a separate listener that is given this activity.
    mViewPager.addOnPageChangeListener(new ProductListPageListener(this));
  }

  @Override public void initViews() {
    // The extra must be present, because a null category fails at getIsShow below.
    Category category = getIntent().getParcelableExtra(CATEGORY_EXTRA);
    mViewPager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager(), category));
    // isShow 1 hides the repair button; any other value shows it.
    if (category.getIsShow() == 1) {
      mAppCompatRadioButton.setVisibility(View.GONE);
    } else {
      mAppCompatRadioButton.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_product_list_new:
        // Passing false jumps straight to the page with no scroll animation.
        mViewPager.setCurrentItem(0, false);
        break;
      case R.id.rb_product_list_repair:
        mViewPager.setCurrentItem(1, false);
        break;
      case R.id.rb_product_list_stern:
        mViewPager.setCurrentItem(2, false);
        break;
    }
  }

  private static class ProductPagerAdapter extends FragmentPagerAdapter {
    /**
     * All three fragments are built up front and handed out by position. Page i holds the fragment
     * created with i + 1, so getCount is always 3.
     */
    public final Fragment[] fragments = new Fragment[3];

    public ProductPagerAdapter(FragmentManager fm, Category category) {
      super(fm);
      fragments[0] = ProductListFragment.newInstance(1, category);
      fragments[1] = ProductListFragment.newInstance(2, category);
      fragments[2] = ProductListFragment.newInstance(3, category);
    }

    @Override public Fragment getItem(int position) {
      return fragments[position];
    }

    @Override public int getCount() {
      return fragments.length;
    }
  }

  public static void start(Context context, Category category) {
    final Intent intent = new Intent(context, ProductListActivity.class);
    intent.putExtra(CATEGORY_EXTRA, category);
    context.startActivity(intent);
  }
}
