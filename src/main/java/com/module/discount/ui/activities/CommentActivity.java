/*
 * Shows the comment layout with a title bar. It sets up no data or views, and createPresenter
 * returns null, so no presenter is created.
 */
package com.module.discount.ui.activities;

import butterknife.BindView;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import mvp.MvpPresenter;

/**
 * Raw MBaseActivity type, with no presenter type argument.
 */
public class CommentActivity extends MBaseActivity {

  @BindView(R.id.title_bar) public TitleBar mTitleBar;

  @Override
  public int getLayoutId() {
    return R.layout.activity_business_comment;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initViews() {
  }

  @Override
  public MvpPresenter createPresenter() {
    return null;
  }
}
