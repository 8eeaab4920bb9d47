/*
 * Shows the shop's product list in a pull-to-refresh list and leaves loading to the
 * ProductManagerPresenter built in createPresenter. initViews must run before initData, because
 * initData attaches listeners to the adapter that initViews creates. A pull to refresh calls the
 * presenter's setEditMode with false, and a tap on the error view calls it with true. The
 * presenter answers through showProducts, showProduct and stopRefreshing. Tapping a row opens
 * ProductEditActivity with that product; the always-visible plus menu item opens it with no
 * extras.
 */
package com.module.discount.ui.activities;

import app.contract.ProductListContract;

import app.discount.presenter.ProductManagerPresenter;

import app.listeners.ProductManagerAdapterListener;

import app.core.ErrorCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.ShopProductsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 商品管理
 * @see ShopProductsAdapter
 * @see ProductListContract
 * @see ProductManagerPresenter
 */
public class ProductManagerActivity
    extends MBaseActivity<ProductListContract.ProductListPresenter>
    implements ProductListContract.ProductListView, FinalRefreshRecyclerView.OnRefreshListener {

    @BindView(R.id.list_product) public FinalRefreshRecyclerView mProductList;
    public ShopProductsAdapter productAdapter;

    // Static presenter accessors for the adapter listener.
    public static ProductListContract.ProductListPresenter getPresenter(ProductManagerActivity a) { return a.presenter; }
    /**
     * Returns the same presenter field as getPresenter, not a separate instance.
     */
    public static ProductListContract.ProductListPresenter getPresenterCopy(ProductManagerActivity a) { return a.presenter; }

    @Override
    public void initData() {
        mProductList.setOnRefreshListener(this);
        mProductList.setErrorAction(v -> presenter.setEditMode(true));
        productAdapter.setOnItemClickListener((ItemViewHolder holder, int position) -> {
            ProductEditActivity.start(this, productAdapter.getItem(position));
        });
        productAdapter.setOnEventListener(new ProductManagerAdapterListener(this));
    }

    @Override
    public void initViews() {
        productAdapter = new ShopProductsAdapter(this);
        mProductList.setAdapter(productAdapter);
    }

    @Override
    public ErrorCallback getStateView() {
        // The list itself is the error callback, so error and empty states are drawn inside the
        // list.
        return mProductList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_product_manager;
    }

    @Override
    public void showProducts(List<Product> products) {
        // Replaces every item, so the list shows exactly the latest batch instead of appending to
        // it.
        productAdapter.replaceAll(products);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.plus).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // The item is matched by its title text against the plus string used when the menu was
        // built; the method returns true for every item, matched or not.
        if(TextUtils.equals(item.getTitle(), getString(R.string.plus))) {
            startActivity(new Intent(this, ProductEditActivity.class));
        }
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.setEditMode(false);
    }

    @Override
    public ProductListContract.ProductListPresenter createPresenter() {
        return new ProductManagerPresenter();
    }

    @Override
    public void showProduct(Product p) {
        // Updates one row in place and leaves the other rows as they are.
        productAdapter.updateItem(p);
    }

    @Override
    public void stopRefreshing() {
        mProductList.setRefreshing(false);
    }
}
