/*
 * Shows products for a category, with a row of sub-category radio buttons, pull-to-refresh, and a
 * quantity picker that leads to order confirmation. The presenter calls showCategories, which
 * inflates the category stub once, fills it with buttons and clicks the first. That fires
 * onCheckedChanged, which clears the list and asks the presenter for the chosen category, and
 * products come back through showProducts. A product event calls presenter.searchProduct. The
 * presenter answers with showSearchResult, whose number dialog feeds showHistory and so opens
 * OrderConfirmActivity. onViewReady sets listeners on mAdapter, which initData creates.
 */
package com.module.discount.ui.fragments;

import app.contract.ProductCategoryContract;

import app.discount.presenter.CategoryProductFragment;

import app.core.ErrorCallback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;
import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.ProductDetailActivity;
import com.module.discount.ui.adapters.ProductsAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.List;

import app.common.UserManager;

/**
 * 产品列表
 */
public class ProductListFragment extends MBaseFragment<
        ProductCategoryContract.ProductCategoryPresenter>
        implements ProductCategoryContract.ProductCategoryView,
        RadioGroup.OnCheckedChangeListener, FinalRefreshRecyclerView.OnRefreshListener,
        ProductsAdapter.OnProductEventListener {

    /**
     * Values accepted as the productType argument of newInstance.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SALE = 2;
    public static final int TYPE_SPECIAL = 3;

    public static final String CATEGORY_ARG = "ARG_CATEGORY";
    public static final String PRODUCT_TYPE_ARG = "ARG_PRODUCT_TYPE";
    @BindView(R.id.product_list)
    public FinalRefreshRecyclerView mProductList;

    /**
     * Non-null once the category ViewStub has been inflated, which tells initCategoryGroup to skip
     * inflating again.
     */
    public View mInflatedView;
    public RadioGroup mCategoryGroup;
    public ProductsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    /**
     * 控制获取列表类型
     */
    public static ProductListFragment newInstance(@ProductType int productType,
                                                  Category category) {
        Bundle args = new Bundle();
        args.putParcelable(CATEGORY_ARG, category);
        args.putInt(PRODUCT_TYPE_ARG, productType);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The assignment inside the call both keeps the adapter in mAdapter and attaches it to the
        // list.
        mProductList.setAdapter(mAdapter = new ProductsAdapter(getContext()));
    }

    @Override
    public void showHistory(String productId, int quantity) {
        // Starts order confirmation for the product with the quantity chosen in the number dialog.
        OrderConfirmActivity.startWithExtras(getContext(), productId, quantity, 2);
    }

    @Override
    public void onProductClick(View v, Product item) {
        // Only the product id is sent. The presenter's answer arrives in showSearchResult,
        // together with the maximum quantity allowed.
        presenter.searchProduct(item.getId());
    }

    @Override
    public void onImageClick(View v, String url) {

    }

    @Override
    public ProductCategoryContract.ProductCategoryPresenter createPresenter() {
        return new CategoryProductFragment();
    }

    @Override
    public ErrorCallback getStateView() {
        return mProductList;
    }

    @Override
    public void stopRefreshing() {
        mProductList.setRefreshing(false);
    }

    @Override
    public void navigateToLogin() {
        UserManager.getInstance().launchLogin(getContext());
    }

    @Override
    public void showCategories(List<SternCategory> categories) {
        // Inflates the stub only on the first call. Later calls reuse the same RadioGroup.
        initCategoryGroup();
        // Old buttons are removed, so calling this again replaces the categories instead of
        // appending duplicates.
        mCategoryGroup.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            SternCategory c = categories.get(i);
            RadioButton v = (RadioButton) getLayoutInflater()
                    .inflate(R.layout.item_radio, mCategoryGroup, false);
            v.setText(c.getTailName());
            // The tag holds the category id that onCheckedChanged reads back, so the button itself
            // carries its category.
            v.setTag(c.getId());
            mCategoryGroup.addView(v);
        }
        // Clicking the first button checks it, which triggers onCheckedChanged and loads that
        // category's products without user input.
        mCategoryGroup.getChildAt(0).performClick();
    }

    private void initCategoryGroup() {
        if (mInflatedView != null) return;

        mInflatedView = ((ViewStub) findView(R.id.category_view)).inflate();
        mCategoryGroup = findView(R.id.group_category);
        mCategoryGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void showProducts(List<Product> products) {
        mAdapter.replaceAll(products);
    }

    @Override
    public void showSearchResult(String productId, int maxQuantity) {
        // The dialog range runs from 1 to maxQuantity, and the selected number n is passed with
        // productId to showHistory.
        NumberSelectorDialog.showNumberSelector(this, 1, maxQuantity)
                .setOnNumberSelectedListener(n -> showHistory(productId, n));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clears the list before the new category's products arrive, so items from the previous
        // category are not shown meanwhile.
        mProductList.clear();
        Object id = group.findViewById(checkedId).getTag();
        // Only a String tag starts a selection. A button with any other tag leaves the list
        // cleared.
        if (id instanceof String) {
            presenter.selectCategory((String) id);
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh calls setSelectAll(false), while the error action in onViewReady calls
        // setSelectAll(true).
        presenter.setSelectAll(false);
    }

    @Override
    public void onViewReady() {
        mAdapter.setOnItemClickListener((holder, position) -> {
            // The item is read at the holder's layout position. A product for which isLowerShelf()
            // is true shows a toast instead of opening its detail page.
            Product product = mAdapter.getItem(holder.getLayoutPosition());
            if (product.isLowerShelf()) {
                showToast(R.string.text_product_invalid);
            } else {
                ProductDetailActivity.start(getContext(), product.getId());
            }
        });
        mAdapter.setOnEventListener(this);
        mProductList.setErrorAction(v -> presenter.setSelectAll(true));
        mProductList.setOnRefreshListener(this);
    }

    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface ProductType {
    }
}
