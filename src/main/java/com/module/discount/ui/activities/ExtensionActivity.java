/*
 * Shows the promotion centre, with withdrawable and total amounts, four order counts and a list of
 * promoted customers, driven by an ExtensionPresenter. Pull-to-refresh calls loadOrderPandect, and
 * showOrderPandect, showCustomers and stopRefreshing are the view-contract methods that update the
 * screen. The order-count views and the all-orders link open ShopOrdersActivity with a status
 * code, and the menu item opens the withdrawal records. The withdraw button calls loadCustomers,
 * while showError opens WithdrawActivity with the text it receives. initViews must run before
 * initData, because initData uses the adapter that initViews creates.
 */
package com.module.discount.ui.activities;

import app.contract.ExtensionCustomerContract;

import app.discount.presenter.ExtensionPresenter;

import app.listeners.ExtensionCustomerActionListener;

import app.util.StringUtils;

import app.core.ErrorCallback;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.ExtensionOrderPandect;
import com.module.discount.ui.adapters.ExtensionCustomersAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * <p>推广中心
 */
public class ExtensionActivity extends MBaseActivity<ExtensionCustomerContract.ExtensionCustomerPresenter>
    implements ExtensionCustomerContract.ExtensionCustomerView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * 可提现金额
     */
    @BindView(R.id.text_view_withdrawal_amount) public AppCompatTextView mWithdrawAmountText;
    /**
     * 辅助文本
     */
    @BindView(R.id.title_withdrawal_amount) public View mWithdrawAmountLabel;
    /**
     * 总计业绩
     */
    @BindView(R.id.text_view_common_money2) public AppCompatTextView mTotalAmountText;
    /**
     * 订单信息 - 今日订单
     */
    @BindView(R.id.text_view_order_count_today) public AppCompatTextView mOrderToadyText;
    /**
     * 提现申请提交按钮
     */
    @BindView(R.id.btn_extension_withdraw) public AppCompatButton mWithdrawBtn;
    /**
     * 订单信息 - 待付款订单
     */
    @BindView(R.id.text_view_order_count_pending_payment) public AppCompatTextView mOrderPendingPaymentText;
    /**
     * 订单信息 - 待发货订单
     */
    @BindView(R.id.text_view_order_count_pending_ship) public AppCompatTextView mOrderPendingShipText;
    /**
     * 订单信息 - 已完成订单
     */
    @BindView(R.id.text_view_order_count_order_completed) public AppCompatTextView mOrderCompletedText;
    /**
     * 刷新 控件
     */
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout mRefreshLayout;
    /**
     * 客户展示 错误布局
     */
    @BindView(R.id.dynamic_load_root) public DynamicFrameLayout mCustomersLayout;
    /**
     * 客户列表
     */
    @BindView(R.id.customer_list) public RichRecyclerView mCustomerList;

    /**
     * 我推广的客户 的 适配器
     */
    public ExtensionCustomersAdapter customersAdapter;

    @Override
    public ExtensionCustomerContract.ExtensionCustomerPresenter createPresenter() {
        return new ExtensionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_scroller;
    }

    /**
     * 处理创建工具栏的菜单
     *
     * @param menu 工具栏菜单
     *
     * @return 是否处理
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added without an id, so handleMenuItem recognises it by its title text.
        menu.add(R.string.menu_withdrawal_record)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPostCreateDone() {
        // Posting to the decor view defers the work until after layout, when getWidth returns
        // measured sizes instead of 0.
        getWindow().getDecorView().post(() -> {
            // 按标签与按钮的宽度差调整金额文本的内边距
            int paddingStartWithTotalMoneyText = mWithdrawAmountLabel.getWidth()
                    - mWithdrawBtn.getWidth() + mWithdrawAmountText.getPaddingStart();
            // End padding is label width minus button width plus current start padding, so a 200
            // px label, a 120 px button and a 16 px start padding give 96 px.
            mWithdrawAmountText.setPaddingRelative(mWithdrawAmountText.getPaddingStart(),
                    0, paddingStartWithTotalMoneyText, 0);
            // The total amount text gets the same paddings, with its start padding copied from the
            // withdraw amount text, so the two amounts line up.
            mTotalAmountText.setPaddingRelative(mWithdrawAmountText.getPaddingStart(),
                    0, paddingStartWithTotalMoneyText, 0);
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        // customersAdapter is created in initViews, so if initData ran first this line would throw
        // a NullPointerException.
        customersAdapter.setOnEventListener(new ExtensionCustomerActionListener(this));
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // 进度圈颜色
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mCustomerList.setAdapter(customersAdapter = new ExtensionCustomersAdapter(this));
        // An empty summary fills the texts with its default values before any data is loaded.
        showOrderPandect(new ExtensionOrderPandect());
    }

    /**
     * 处理菜单项点击
     *
     * @param item 点击的菜单项
     *
     * @return 是否处理
     */
    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Every menu item, matched or not, is reported as handled, because the method always
        // returns true.
        if(TextUtils.equals(item.getTitle(), getString(R.string.menu_withdrawal_record))) {
            // 查看提现记录
            WithdrawRecordsActivity.start(this, 12);
        }
        return true;
    }

    /**
     * 获取状态布局
     *
     * @return 状态布局
     */
    @Override
    public ErrorCallback getStateView() {
        // The customer area's DynamicFrameLayout serves as the state view for errors.
        return mCustomersLayout;
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // A refresh requests only the order summary, while customers are loaded through
        // loadCustomers from the withdraw button.
        presenter.loadOrderPandect();
    }

    /**
     * 显示客户
     *
     * @param customers 推广客户
     */
    @Override
    public void showCustomers(List<ExtensionCustomer> customers) {
        customersAdapter.replaceAll(customers);
    }

    /**
     * 显示刷新状态
     */
    @Override
    public void showEmpty() {
        // showEmpty starts the refresh spinner; stopRefreshing ends it.
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * 显示订单汇总信息
     *
     * @param orderPandect 订单汇总对象
     */
    @Override
    public void showOrderPandect(ExtensionOrderPandect orderPandect) {
        // The withdrawable amount comes from getPercentage and the total from getPerformance, both
        // passed through formatMoney.
        mWithdrawAmountText.setText(StringUtils.formatMoney(orderPandect.getPercentage()));
        mTotalAmountText.setText(StringUtils.formatMoney(orderPandect.getPerformance()));
        // Each count is inserted into its own format string resource.
        mOrderToadyText.setText(getString(R.string.hint_format_order_today, orderPandect.getOrderToday()));
        mOrderPendingPaymentText.setText(getString(R.string.hint_format_pending_payment, orderPandect.getOrderPendingPayment()));
        mOrderPendingShipText.setText(getString(R.string.hint_format_pending_ship, orderPandect.getOrderPendingShip()));
        mOrderCompletedText.setText(getString(R.string.hint_format_val_order_completed, orderPandect.getOrderPendingComment()));
    }

    /**
     * 打开提现页面
     *
     * @param msg 传给提现页面的文本
     */
    @Override
    public void showError(String msg) {
        // The received string is passed unchanged to WithdrawActivity as the amount.
        WithdrawActivity.startWithAmount(this, msg);
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @OnClick({R.id.btn_extension_withdraw, R.id.text_view_common_text_2,
            R.id.text_view_order_count_today, R.id.text_view_order_count_pending_payment,
            R.id.text_view_order_count_pending_ship, R.id.text_view_order_count_order_completed})
    public void onCLick(View v) {
        // Order status passed: -1 all, 10 today, 1 pending payment, 2 pending ship, 11 completed.
        // Each call also passes 12.
        switch (v.getId()) {
            // This button does not open a page, it asks the presenter to load customers.
            case R.id.btn_extension_withdraw:
                // 提现申请按钮被点击
                presenter.loadCustomers();
                break;
            case R.id.text_view_common_text_2:
                // 查看所有订单
                ShopOrdersActivity.startWithStatus(this, -1, 12);
                break;
            case R.id.text_view_order_count_today:
                // 今日订单
                ShopOrdersActivity.startWithStatus(this, 10, 12);
                break;
            case R.id.text_view_order_count_pending_payment:
                // 待付款
                ShopOrdersActivity.startWithStatus(this, 1, 12);
                break;
            case R.id.text_view_order_count_pending_ship:
                // 待发货
                ShopOrdersActivity.startWithStatus(this, 2, 12);
                break;
            case R.id.text_view_order_count_order_completed:
                // 已完成
                ShopOrdersActivity.startWithStatus(this, 11, 12);
                break;
            default:
                // 啥也不做
                break;
        }
    }
}
