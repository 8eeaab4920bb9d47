/*
 * Activity shell that supplies no presenter and a layout id of 0.
 */
package com.module.discount.ui.activities;

import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

public class NicknameActivity extends MBaseActivity {
  @Override
  public ComponentLifecycle createPresenter() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return 0;
  }
}
