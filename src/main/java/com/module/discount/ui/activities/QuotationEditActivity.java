/*
 * Hosts a single QuotationAreaFragment in R.id.content.
 */
package com.module.discount.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.module.discount.R;
import com.module.discount.ui.fragments.QuotationAreaFragment;
import com.module.universal.base.BaseActivity;

public class QuotationEditActivity
    extends BaseActivity {

    @Override
    public void initWithBundle(@Nullable Bundle savedInstanceState) {
        QuotationAreaFragment existing = null;
        // After recreation the fragment manager may already hold the fragment under its simple
        // class name, and then it is reused instead of a second copy being created.
        if(savedInstanceState != null) {
            existing = (QuotationAreaFragment) getSupportFragmentManager()
                .findFragmentByTag(QuotationAreaFragment.class.getSimpleName());
        }
        if(existing == null) {
            existing = new QuotationAreaFragment();
        }
        // The same tag is set again so the next recreation finds the fragment, and
        // commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.content, existing, QuotationAreaFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qe_activity_quotation_edit;
    }
}
