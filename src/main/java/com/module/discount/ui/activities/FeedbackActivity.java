/*
 * Displays the feedback layout with no presenter: createPresenter returns null and both setup
 * hooks do nothing.
 */
package com.module.discount.ui.activities;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

public class FeedbackActivity extends MBaseActivity {

    @Override
    public ComponentLifecycle createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback;
    }
}
