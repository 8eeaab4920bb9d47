/*
 * Shows followed shops in a refreshable list through a FollowedShopsAdapter. initData is empty and
 * createPresenter returns null, so nothing in this class loads data or listens to the list.
 */
package com.module.discount.ui.activities;

import com.module.discount.R;
import com.module.discount.ui.adapters.FollowedShopsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

/**
 * 我的关注-商家 详情
 */
public class ShopsFollowedActivity extends MBaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_shops_followed;
  }

  public FollowedShopsAdapter adapter;

  @Override
  public void initViews() {
    // The list is found with findViewById, not through a bound field.
    FinalRefreshRecyclerView recyclerView = findViewById(R.id.list_products);
    recyclerView.setAdapter(adapter = new FollowedShopsAdapter(this));
  }

  @Override
  public void initData() {

  }

  @Override
  public ComponentLifecycle createPresenter() {
    return null;
  }

}
