/*
 * Shows collected products in a refreshable list backed by a CollectedProductAdapter, without
 * building a presenter.
 */
package com.module.discount.ui.activities;

import com.module.discount.R;
import com.module.discount.ui.adapters.CollectedProductAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import mvp.ComponentLifecycle;

public class ProductCollectionActivity extends MBaseActivity {

    public CollectedProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.collection_product_activity_layout;
    }

    @Override
    public void initViews() {
        // The list is looked up by id here rather than bound as a field, while the adapter is kept
        // in a field.
        FinalRefreshRecyclerView orderList = findViewById(R.id.detailList);
        adapter = new CollectedProductAdapter(this);
        orderList.setAdapter(adapter);
    }

    @Override
    public ComponentLifecycle createPresenter() {
        // No presenter is built, and nothing in this class refers to one.
        return null;
    }
}
