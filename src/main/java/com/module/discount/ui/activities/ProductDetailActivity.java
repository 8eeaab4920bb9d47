/*
 * Shows one product in a refreshable list and drives it through a ProductDetailPresenter. A pull
 * to refresh calls presenter.setShelfStatus with false, and the list's error action calls it with
 * true. The presenter answers through showShelfResult, finishLoadMore or stopRefreshing.
 * showSearchResult opens a number picker whose chosen count goes to showHistory, which opens order
 * confirmation. The bottom buttons act only once the presenter holds a shop.
 */
package com.module.discount.ui.activities;

import app.contract.ProductShelfContract;

import app.discount.presenter.ProductDetailPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.ProductDetailAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.widget.DrawableCompatTextView;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import app.common.UserManager;

public class ProductDetailActivity extends MBaseActivity<ProductShelfContract.ProductShelfPresenter>
    implements FinalRefreshRecyclerView.OnRefreshListener, ProductShelfContract.ProductShelfView,
    FinalRefreshRecyclerView.OnLoadMoreListener {

  public ProductDetailAdapter adapter;

  public static final String EXTRA_PRODUCT_ID = "INTENT_PRODUCT_ID";
  @BindView(R.id.detailList)
  public FinalRefreshRecyclerView mDetailList;

  public static void start(Context context, String id) {
    Intent intent = new Intent(context, ProductDetailActivity.class);
    context.startActivity(intent.putExtra(EXTRA_PRODUCT_ID, id));
  }

  @Override
  public int getLayoutId() {
    return R.layout.detail_single_layout;
  }

  @Override
  public ProductShelfContract.ProductShelfPresenter createPresenter() {
    return new ProductDetailPresenter();
  }

  @Override
  public void initData() {
    mDetailList.setOnRefreshListener(this);
    mDetailList.setOnLoadMoreListener(this);
    // The error action retries with setShelfStatus(true), while a pull to refresh uses false.
    mDetailList.setErrorAction(callback -> presenter.setShelfStatus(true));
  }

  @Override
  public void initViews() {
    // The adapter is created here and kept, so showShelfResult can hand it each loaded product.
    mDetailList.setAdapter(adapter = new ProductDetailAdapter(this));
  }

  @Override
  public void showShelfResult(Product product, boolean isShelved) {
    mDetailList.setRefreshing(false);
    adapter.setProduct(product);
    // INVISIBLE rather than GONE keeps the customer button's space in the layout when the product
    // is not shelved.
    mCustomerBtn.setVisibility(isShelved ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void finishLoadMore(boolean isSuccessful) {
    mDetailList.setLoadingMore(false);
    // A failed load disables load-more, and only onRefresh turns it back on.
    if (!isSuccessful) mDetailList.setLoadMoreEnabled(false);
  }

  @Override
  public void stopRefreshing() {
    mDetailList.setRefreshing(false);
  }

  @Override
  public void navigateToLogin() {
    // Opens the login flow owned by UserManager, with this activity as the context.
    UserManager.getInstance().launchLogin(this);
  }

  @Override
  public void onRefresh() {
    // Load-more is re-enabled on every refresh, so an earlier failure does not block paging after
    // fresh data arrives.
    mDetailList.setLoadMoreEnabled(true);
    presenter.setShelfStatus(false);
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public ErrorCallback getStateView() {
    // The list itself implements ErrorCallback, so error states are shown inside it.
    return mDetailList;
  }

  @Override
  public void showSearchResult(String productId, int maxNumber) {
    // The user can pick from 1 up to maxNumber. The chosen number goes straight to showHistory.
    NumberSelectorDialog.showNumberSelector(this, 1, maxNumber)
        .setOnNumberSelectedListener(number -> showHistory(productId, number));
  }

  @Override
  public void showHistory(String productId, int number) {
    // Passes the product id, the chosen number and the constant 2 to OrderConfirmActivity.
    OrderConfirmActivity.startWithExtras(this, productId, number, 2);
  }

  @OnClick({R.id.btnCustomer, R.id.btnCollection, R.id.btnProductRefresh, R.id.btnStoreDetail})
  public void onClick(View view) {
    // Until the presenter holds a shop, all four buttons do nothing.
    if (presenter.getShop() == null) return;
    switch (view.getId()) {
      case R.id.btnCustomer:
        // Chat needs a logged-in user. Otherwise the login flow opens instead of the chat.
        if (!UserManager.getInstance().isLoggedIn()) {
          UserManager.getInstance().launchLogin(this);
        } else {
          ChatActivity.start(this, presenter.getShop().getShopName(), presenter.getShop().getUserId());
        }
        break;
      case R.id.btnStoreDetail:
        SingleShopActivity.start(this, presenter.getShop().getId());
        break;
      case R.id.btnCollection:
        // btnCollection calls refreshShelf and btnProductRefresh calls onAddToCart. The ids and
        // presenter calls are paired exactly as written here.
        presenter.refreshShelf();
        break;
      case R.id.btnProductRefresh:
        presenter.onAddToCart();
        break;
    }
  }

  /**
   * Declared last but bound along with the other views, and its visibility is set in
   * showShelfResult.
   */
  @BindView(R.id.btnCustomer)
  public DrawableCompatTextView mCustomerBtn;
}
