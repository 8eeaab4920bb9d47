/*
 * Product search screen built on BaseSearchActivity, with a ProductsAdapter for results and a
 * ProductSearchScreenPresenter behind it. The activity is its own adapter event listener and
 * attaches itself in initData, after the base setup. Row taps open product details unless the
 * product is off the shelf. The presenter's showSearchResult leads through a quantity picker to
 * order confirmation via showHistory.
 */
package com.module.discount.ui.activities;

import app.contract.CouponProductContract;

import app.discount.presenter.ProductSearchScreenPresenter;

import app.common.UserManager;
import app.event.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.ProductsAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.universal.base.adapter.ItemViewHolder;

/**
 * @see ProductsAdapter
 * @see CouponProductContract
 * @see ProductSearchScreenPresenter
 */

public class ProductSearchActivity
    extends BaseSearchActivity<Product, ProductsAdapter, CouponProductContract.CouponProductPresenter>
    implements CouponProductContract.CouponProductView,
    ProductsAdapter.OnProductEventListener {

    public static void startWithTransition(Activity activity, View view) {
        Intent intent = new Intent(activity, ProductSearchActivity.class);
        // The passed view becomes the shared element under the transition_search name, so the
        // caller's view animates into this screen.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
            .makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_search));
        ContextCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnEventListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mSearchEdit.setHint(R.string.replace_product_name);
    }

    @Override
    public void onClearHistory() {
        presenter.clearHistory();
    }

    @Override
    public void onImageClick(View view, String imgUrl) {
    }

    @Override
    public void reloadSearch(boolean keepKeyword) {
        // The keepKeyword flag is forwarded unchanged as the presenter's coupon-enabled switch.
        presenter.setCouponEnabled(keepKeyword);
    }

    @Override
    public void showHistory(String name, int qty) {
        // Name and quantity go to order confirmation, together with the fixed third argument 2.
        OrderConfirmActivity.startWithExtras(getContext(), name, qty, 2);
    }

    public void registerEventBus() {
        EventTracker.register(this);
    }

    @Override
    public void navigateToLogin() {
        UserManager.getInstance().launchLogin(this);
    }

    @Override
    public CouponProductContract.CouponProductPresenter createPresenter() {
        return new ProductSearchScreenPresenter();
    }

    @Override
    public ProductsAdapter createAdapter() {
        return new ProductsAdapter(this);
    }

    @Override
    public void onItemClick(ItemViewHolder holder, int position) {
        Product p = adapter.getItem(position);
        // A product taken off the shelf gets a toast instead of the detail page.
        if(p.isLowerShelf()) {
            showToast(R.string.lower_shelf);
        } else {
            ProductDetailActivity.start(this, p.getId());
        }
    }

    @Override
    public void onProductClick(View v, Product product) {
        // Only the id goes to the presenter, which adds one of the product to the cart (a toast
        // reports the result).
        presenter.searchProduct(product.getId());
    }

    @Override
    public void showSearchResult(String name, int qty) {
        // The selector is given 1 and the incoming qty, and the number the user picks, not qty, is
        // what reaches showHistory. Example: with qty 5 from the presenter and a pick of 3, order
        // confirmation opens with 3.
        NumberSelectorDialog.showNumberSelector(this, 1, qty).setOnNumberSelectedListener(q -> {
            showHistory(name, q);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_coupon_product;
    }

    @Override
    public int getPageIndex() {
        return 1;
    }
}
