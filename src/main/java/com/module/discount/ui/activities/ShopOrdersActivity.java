/*
 * Lists shop orders, opened either for an order status or for a user id, and leaves the loading to
 * a ShopOrderListPresenter. The presenter reaches this screen through the view contract:
 * showShopOrders fills the adapter, and stopRefreshing ends the pull-to-refresh spinner. The list
 * also serves as the error and state view, and its visibility callbacks show or hide the indicator
 * and divider. Tapping a row opens the order detail with that row's order number and the
 * presenter's current status.
 */
package com.module.discount.ui.activities;

import app.contract.ShopOrderListContract;

import app.discount.presenter.ShopOrderListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.ShopOrder;
import com.module.discount.ui.adapters.ShopOrdersAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.List;

import app.common.OrderTexts;

/**
 * 商家订单列表界面
 */
public class ShopOrdersActivity extends MBaseActivity<ShopOrderListContract.ShopOrderPresenter> implements ShopOrderListContract.ShopOrderView, FinalRefreshRecyclerView.OnRefreshListener {

  /**
   * Intent keys that initViews reads back to choose the title.
   */
  public static final String statusExtraKey = "INTENT_STATUS";
  public static final String userIdExtra = "INTENT_USERID";

  /**
   * The from value is stored under the literal key INTENT_FROM_WHERE, which has no constant in
   * this class.
   */
  public static void startWithStatus(Context context, int status, int from) {
    Intent intent = new Intent(context, ShopOrdersActivity.class);
    intent.putExtra(statusExtraKey, status);
    intent.putExtra("INTENT_FROM_WHERE", from);
    context.startActivity(intent);
  }

  /**
   * Sets only the user id, which makes initViews choose the personal shop orders title.
   */
  public static void startWithUserId(Context context, String userId) {
    Intent intent = new Intent(context, ShopOrdersActivity.class);
    intent.putExtra(userIdExtra, userId);
    context.startActivity(intent);
  }

  @BindView(R.id.title_bar) public TitleBar mTitleBar;
  @BindView(R.id.view_indicator) public View mIndicatorView;
  @BindView(R.id.view_line) public View mLineView;
  @BindView(R.id.list_products) public FinalRefreshRecyclerView mOrderList;

  public ShopOrdersAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_shop_orders;
  }

  @Override
  public void initViews() {
    // The presence of the user id decides the title, whatever status extra is also present.
    if (getIntent().hasExtra(userIdExtra)) {
      mTitleBar.setTitle(R.string.title_personal_shop_orders);
    }
    else {
      // If no status extra was passed, the lookup receives -1.
      mTitleBar.setTitle(OrderTexts.getCommentStatusText(this, getIntent().getIntExtra(statusExtraKey, -1)));
    }
    // The adapter is kept in a field because the row click listener reads items from it.
    mOrderList.setAdapter(adapter = new ShopOrdersAdapter(this));
  }

  @Override
  public void initData() {
    // Retry after an error passes true, and pull-to-refresh passes false, to the same presenter
    // call.
    mOrderList.setErrorAction(v -> presenter.setShopOrderEnabled(true));
    mOrderList.setOnVisibilityChangeListener(visibility -> {
      // A value of 2 hides the indicator and line, and 0 shows them. Any other value leaves them
      // as they are.
      if (visibility == 2) {
        mIndicatorView.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);
      }
      else if (visibility == 0) {
        mIndicatorView.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
      }
    });
    mOrderList.setOnRefreshListener(this);
    adapter.setOnItemClickListener((holder, position) -> {
      ShopOrder item = adapter.getItem(position);
      // The click position is used directly as the index into the adapter's items.
      ShopOrderDetailActivity.start(this, item.getShopOrderNo(), presenter.getShopOrderStatus());
    });
  }

  @Override
  public ShopOrderListContract.ShopOrderPresenter createPresenter() {
    return new ShopOrderListPresenter();
  }

  @Override
  public ErrorCallback getStateView() {
    return mOrderList;
  }

  @Override
  public void stopRefreshing() {
    mOrderList.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    // Passes false, in contrast to the true sent by the error retry action.
    presenter.setShopOrderEnabled(false);
  }

  @Override
  public void showShopOrders(List<ShopOrder> shopOrders) {
    adapter.setItems(shopOrders);
  }
}
