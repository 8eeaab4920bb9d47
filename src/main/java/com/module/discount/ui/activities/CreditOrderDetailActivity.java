/*
 * Displays the credit order detail layout only; it has no presenter, since createPresenter returns
 * null.
 */
package com.module.discount.ui.activities;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

public class CreditOrderDetailActivity extends MBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_order_detail;
    }

    @Override
    public ComponentLifecycle createPresenter() {
        return null;
    }
}
