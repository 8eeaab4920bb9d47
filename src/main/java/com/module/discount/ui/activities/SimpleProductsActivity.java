/*
 * Lists the products of one category, with a row of radio buttons for its sub-categories, and
 * drives loading through a SternProductListPresenter. showSternCategories rebuilds the buttons and
 * clicks the one at the given position. The checked-change listener then passes that category to
 * the presenter, and the products arrive through showSternProducts. A product's action tap goes to
 * the presenter as a search, and the result opens a quantity dialog whose value leads to order
 * confirmation.
 */
package com.module.discount.ui.activities;

import app.contract.SternCategoryContract;

import app.discount.presenter.SternProductListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;
import com.module.discount.ui.adapters.ProductsAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.List;

import app.common.UserManager;

/**
 * 按分类显示商品列表 页面
 */
public class SimpleProductsActivity extends MBaseActivity<SternCategoryContract.SternCategoryPresenter> implements SternCategoryContract.SternCategoryView, FinalRefreshRecyclerView.OnRefreshListener, ProductsAdapter.OnProductEventListener {

  public static final String statusExtraKey = "INTENT_STATUS";
  public static final String idExtraKey = "INTENT_ID";
  public static final String titleExtraKey = "INTENT_TITLE";

  /**
   * This class reads none of these extras itself. The title shown in initViews comes from
   * presenter.getTitle().
   */
  public static void start(Context context, int status, String id, String title) {
    Intent intent = new Intent(context, SimpleProductsActivity.class);
    intent.putExtra(statusExtraKey, status);
    intent.putExtra(idExtraKey, id);
    intent.putExtra(titleExtraKey, title);
    context.startActivity(intent);
  }

  @BindView(R.id.title_bar) public TitleBar mTitleBar;
  @BindView(R.id.list_products) public FinalRefreshRecyclerView mProductList;

  @BindView(R.id.view_group) public View mGroupView;
  @BindView(R.id.view_line) public View mLineView;
  @BindView(R.id.radio_group_stern) public RadioGroup mSternGroup;

  public ProductsAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_products;
  }

  @Override
  public void initViews() {
    mTitleBar.setTitle(presenter.getTitle());
    // The adapter is kept in a field because the click listener in initData reads items from it.
    mProductList.setAdapter(adapter = new ProductsAdapter(this));
  }

  @Override
  public void navigateToLogin() {
    UserManager.getInstance().launchLogin(this);
  }

  @Override
  public SternCategoryContract.SternCategoryPresenter createPresenter() {
    return new SternProductListPresenter();
  }

  @Override
  public void initData() {
    adapter.setOnItemClickListener((holder, position) -> {
      // Reads the item at the holder's layout position, not the position passed to the listener.
      Product item = adapter.getItem(holder.getLayoutPosition());
      // A product taken off the shelf only shows a toast and does not open the detail page.
      if (item.isLowerShelf()) {
        showToast(R.string.label_invalid_product);
      }
      else {
        ProductDetailActivity.start(this, item.getId());
      }
    });
    adapter.setOnEventListener(this);

    // Only a value of 0 reveals the category group and line. Nothing here hides them again.
    mProductList.setOnVisibilityChangeListener(visibility -> {
      if (visibility == 0) {
        mGroupView.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
      }
    });
    // Retry after an error passes (true, true), and pull-to-refresh passes (false, true).
    mProductList.setErrorAction(v -> presenter.setSternCategoryEnabled(true, true));
    mProductList.setOnRefreshListener(this);

    mSternGroup.setOnCheckedChangeListener((group, checkedId) -> {
      // Each button's tag is the SternCategory set in showSternCategories, so every child of the
      // group must be built there.
      SternCategory category = (SternCategory) group.findViewById(checkedId).getTag();
      presenter.setSternCategoryChecked(category, false);
    });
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
  public void onRefresh() {
    presenter.setSternCategoryEnabled(false, true);
  }

  @Override
  public void showSternProducts(List<Product> products) {
    adapter.setItems(products);
  }

  @Override
  public int getPosition() {
    // Returns the index of the checked button, or 0 when none is checked or the group is empty.
    // For example, with the third of four buttons checked it returns 2.
    for (int i = 0; i < mSternGroup.getChildCount(); i++) {
      if (((RadioButton) mSternGroup.getChildAt(i)).isChecked()) {
        return i;
      }
    }
    return 0;
  }

  @Override
  public void showSternCategories(List<SternCategory> categories, int position) {
    // Old buttons are removed so that repeated calls do not stack new buttons after them.
    mSternGroup.removeAllViews();
    for (int i = 0; i < categories.size(); i++) {
      SternCategory category = categories.get(i);
      // The button is inflated with the group as its parent for layout params but is not attached;
      // addView below attaches it.
      RadioButton group = (RadioButton) getLayoutInflater().inflate(R.layout.indicator_stern_category, mSternGroup, false);
      group.setText(category.getTailName());
      group.setTag(category);
      mSternGroup.addView(group);
    }
    // position must index one of the new buttons, because with an empty list getChildAt returns
    // null. The click checks that button, which fires the checked-change listener and so sends its
    // category to the presenter.
    mSternGroup.getChildAt(position).performClick();
  }

  @Override
  public void onProductClick(View view, Product product) {
    // The action tap goes to the presenter as a search instead of opening the detail page.
    presenter.searchProduct(product.getId());
  }

  @Override
  public void showSearchResult(String productId, int from) {
    // The chosen quantity goes straight to showHistory for the same product.
    NumberSelectorDialog.showNumberSelector(this, 1, from).setOnNumberSelectedListener(value -> showHistory(productId, value));
  }

  @Override
  public void onImageClick(View view, String urls) {

  }

  @Override
  public void showHistory(String productId, int number) {
    // Opens order confirmation with the product id, the chosen quantity and the constant 2.
    OrderConfirmActivity.startWithExtras(getContext(), productId, number, 2);
  }
}
