/*
 * Shows browse records in a pull-to-refresh list. Tapping an item opens its product detail, and an
 * add-to-cart action hands the product to the presenter. The presenter fills the list through
 * showTags, ends refreshing through stopRefreshing, and can send the user to login through
 * navigateToLogin. initData wires the adapter that initViews creates, so initViews has to run
 * first.
 */
package com.module.discount.ui.activities;

import app.contract.ProductCustomContract;

import app.discount.presenter.ProductPresenter;

import app.common.UserManager;

import app.core.ErrorCallback;

import model.SectionItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.BrowseRecordsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 浏览记录列表
 */
public class BrowseRecordsActivity extends MBaseActivity<ProductCustomContract.ProductCustomPresenter>
    implements ProductCustomContract.ProductCustomView, FinalRefreshRecyclerView.OnRefreshListener {
  @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mRecordsList;

  public BrowseRecordsAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_browse_records;
  }

  @Override
  public void initData() {
    adapter.setOnItemClickListener((holder, position) -> {
      // Casts the item to Product, so every clickable row must hold a Product; the position comes
      // from the holder's layout position.
      Product item = (Product) adapter.getItem(holder.getLayoutPosition());
      ProductDetailActivity.start(this, item.getId());
    });
    adapter.setOnAddCartListener(product -> presenter.onProductPick(product));
    // Retrying after an error calls loadRecords(true), while a pull-to-refresh calls
    // loadRecords(false).
    mRecordsList.setErrorAction(v -> presenter.loadRecords(true));
    mRecordsList.setOnRefreshListener(this);
  }

  @Override
  public void initViews() {
    adapter = new BrowseRecordsAdapter(this);
    mRecordsList.setAdapter(adapter);
  }

  @Override
  public void showTags(List<SectionItem> records) {
    // Replaces the whole list with the given section items.
    adapter.replaceAll(records);
  }

  @Override
  public void stopRefreshing() {
    mRecordsList.setRefreshing(false);
  }

  @Override
  public void navigateToLogin() {
    UserManager.getInstance().launchLogin(this);
  }

  @Override
  public ErrorCallback getStateView() {
    return mRecordsList;
  }

  @Override
  public void onRefresh() {
    presenter.loadRecords(false);
  }

  @Override
  public ProductCustomContract.ProductCustomPresenter createPresenter() {
    return new ProductPresenter();
  }
}
