/*
 * Shows one shop's name and its product list, loaded through a ShopProductsPresenter; start passes
 * the shop id in the intent. Two views report state: the whole content view through getStateView,
 * and the product list through getProductPresenter. The shop header scrolls away with the list
 * only while the list is showing content. Tapping a product opens its detail, and its action tap
 * goes through a presenter search to a quantity dialog and then order confirmation.
 */
package com.module.discount.ui.activities;

import app.contract.SingleShopContract;

import app.discount.presenter.ShopProductsPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.ui.adapters.ProductsAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.discount.ui.widget.wieldy.SortTabView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.List;

import app.common.UserManager;

/**
 * 打折专区-单个的商家，其商家商品的详情 页面
 */
public class SingleShopActivity extends MBaseActivity<SingleShopContract.ProductListPresenter> implements SingleShopContract.ProductListView, FinalRefreshRecyclerView.OnRefreshListener, ProductsAdapter.OnProductEventListener {

  public static final String shopIdExtraKey = "INTENT_SHOP_ID";

  public static void start(Context context, String shopId) {
    Intent intent = new Intent(context, SingleShopActivity.class);
    intent.putExtra(shopIdExtraKey, shopId);
    context.startActivity(intent);
  }

  @BindView(R.id.title_bar) public TitleBar mTitleBar;
  @BindView(R.id.view_shop_header) public View mShopHeader;
  @BindView(R.id.text_shop_name) public AppCompatTextView mShopNameText;
  @BindView(R.id.tab_group) public SortTabView mSortGroup;
  @BindView(R.id.list_products) public FinalRefreshRecyclerView mProductList;
  @BindView(R.id.content_view) public DynamicFrameLayout mContentView;

  public ProductsAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_single_shop;
  }

  @Override
  public void initViews() {
    mProductList.setAdapter(adapter = new ProductsAdapter(this));
  }

  @Override
  public void initData() {
    // Retry on the content view calls setProductListEnabled(true). Retry on the list calls
    // setProductListRefreshing(true) instead, and pull-to-refresh calls
    // setProductListEnabled(false).
    mContentView.setErrorAction(v -> presenter.setProductListEnabled(true));
    mProductList.setOnVisibilityChangeListener(visibility -> {
      // 只有列表正常显示时头部才随滚动收起
      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mShopHeader.getLayoutParams();
      // With 0, the header scrolls off and returns on any downward scroll. Any other value clears
      // the flags, which pins the header.
      if (visibility == 0) {
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
      }
      else {
        params.setScrollFlags(0);
      }
      // The params are set back on the header so the layout picks up the changed flags.
      mShopHeader.setLayoutParams(params);
    });
    adapter.setOnItemClickListener((holder, position) -> {
      // Reads the item at the holder's layout position. A product taken off the shelf only shows a
      // toast.
      Product item = adapter.getItem(holder.getLayoutPosition());
      if (item.isLowerShelf()) {
        showToast(R.string.label_invalid_product);
      }
      else {
        ProductDetailActivity.start(this, item.getId());
      }
    });
    mProductList.setErrorAction(v -> presenter.setProductListRefreshing(true));
    adapter.setOnEventListener(this);
    mProductList.setOnRefreshListener(this);
  }

  @Override
  public void navigateToLogin() {
    UserManager.getInstance().launchLogin(this);
  }

  @Override
  public ErrorCallback getStateView() {
    return mContentView;
  }

  @Override
  public void onRefresh() {
    presenter.setProductListEnabled(false);
  }

  @Override
  public ErrorCallback getProductPresenter() {
    // Returns the product list itself as an ErrorCallback, giving the list a state view separate
    // from mContentView.
    return mProductList;
  }

  @Override
  public void stopRefreshing() {
    mProductList.setRefreshing(false);
  }

  @Override
  public SingleShopContract.ProductListPresenter createPresenter() {
    return new ShopProductsPresenter();
  }

  @Override
  public void showProductShop(Shop shop) {
    mShopNameText.setText(shop.getShopName());
  }

  @Override
  public void showProductList(List<Product> products, boolean fixed) {
    // The fixed flag becomes the adapter's selectable state before the new items are set.
    adapter.setSelectable(fixed);
    adapter.setItems(products);
  }

  @Override
  public void onImageClick(View view, String urls) {

  }

  @Override
  public void onProductClick(View view, Product product) {
    // The action tap goes to the presenter as a search instead of opening the detail page.
    presenter.searchProduct(product.getId());
  }

  @Override
  public void showSearchResult(String productId, int from) {
    // The dialog starts at 1, and the chosen value goes straight to showHistory with the same
    // product.
    NumberSelectorDialog.showNumberSelector(this, 1, from).setOnNumberSelectedListener(value -> showHistory(productId, value));
  }

  @Override
  public void showHistory(String productId, int number) {
    // Opens order confirmation with the product id, the chosen quantity and the constant 2, the
    // same call SimpleProductsActivity makes.
    OrderConfirmActivity.startWithExtras(getContext(), productId, number, 2);
  }

}
