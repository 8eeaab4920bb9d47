/*
 * Shows a CreditOrdersFragment inside this activity's layout and creates no presenter of its own.
 */
package com.module.discount.ui.activities;

import com.module.discount.R;
import com.module.discount.ui.fragments.CreditOrdersFragment;
import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

public class UserCreditOrdersActivity extends MBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_credit_order;
    }

    @Override
    public void initViews() {
        // replace swaps out anything already in the container for a new fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_user_credit_orders, CreditOrdersFragment.newInstance()).commit();
    }

    @Override
    public ComponentLifecycle createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }
}
