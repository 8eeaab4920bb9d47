/*
 * Hosts a PraiseFragment built from the id passed in the launch intent.
 */
package com.module.discount.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.module.discount.R;
import com.module.discount.ui.fragments.PraiseFragment;
import com.module.universal.base.BaseActivity;

public class PraiseActivity extends BaseActivity {

    public static final String EXTRA_ID = "INTENT_ID";

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, PraiseActivity.class).putExtra(EXTRA_ID, id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_single_layout;
    }

    @Override
    public void initViews() {
        // A missing extra gives a null id, which is passed to the fragment unchanged.
        String id = getIntent().getStringExtra(EXTRA_ID);
        PraiseFragment fragment = PraiseFragment.newInstance(id);
        // replace swaps out any fragment already in contentLayout. commitAllowingStateLoss does
        // not throw if the activity state has already been saved, but the transaction can then be
        // lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fragment).commitAllowingStateLoss();
    }

}
