/*
 * Lists the user's quotations with pull-to-refresh. Tapping an item opens
 * QuotationGenerateActivity for its id, and a long press asks whether to delete it.
 * UserQuotationListPresenter loads the list and calls back showQuotations, stopRefreshing and
 * removeQuotation. initData attaches listeners to the adapter that initViews created, so initViews
 * must come first.
 */
package com.module.discount.ui.activities;

import app.contract.QuotationListContract;

import app.discount.presenter.UserQuotationListPresenter;

import app.core.ErrorCallback;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.QuotationInfo;
import com.module.discount.ui.adapters.QuotationListAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

public class UserQuotationListActivity extends MBaseActivity<QuotationListContract.QuotationListPresenter> implements QuotationListContract.QuotationListView, FinalRefreshRecyclerView.OnRefreshListener {
    // 报价列表
    @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mQuotationList;
    // 适配器
    public QuotationListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_quotation_list;
    }

    @Override
    public void initViews() {
        // 初始化查看视图
        adapter = new QuotationListAdapter(this);
        // The adapter must be set before initData registers its click listeners.
        mQuotationList.setAdapter(adapter);
    }

    @Override
    public QuotationListContract.QuotationListPresenter createPresenter() {
        return new UserQuotationListPresenter();
    }

    @Override
    public void initData() {
        mQuotationList.setOnRefreshListener(this);
        // The error retry calls loadQuotations(true), while pull-to-refresh calls it with false.
        mQuotationList.setErrorAction(v -> presenter.loadQuotations(true));
        // 添加长按事件
        adapter.setOnItemLongClickListener((holder, position) -> {
            // Returning true consumes the long press, so it does not also count as a normal click.
            showDeleteDialog(adapter.getItem(position));
            return true;
        });
        // 添加点击事件
        adapter.setOnItemClickListener((holder, position) -> {
            // Only the quotation's id is passed on, not the whole object.
            QuotationGenerateActivity.start(UserQuotationListActivity.this, adapter.getItem(position).getId());
        });
    }

    @Override
    public ErrorCallback getStateView() {
        return mQuotationList;
    }

    @Override
    public void showQuotations(List<QuotationInfo> list) {
        // The adapter receives the full list at once.
        adapter.setItems(list);
    }

    @Override
    public void stopRefreshing() {
        mQuotationList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadQuotations(false);
    }

    @Override
    public void removeQuotation(QuotationInfo info) {
        // Drops the single item from the adapter without reloading.
        adapter.removeItem(info);
    }

    /**
     * Builds the dialog on this activity's fragment manager.
     */
    private void showDeleteDialog(QuotationInfo info) {
        // Only the positive button hands the quotation to deleteQuotation. The cast on null
        // selects which overload of setNegativeButtonRes is called. Cancel has no listener.
        new AlertDialog.Builder(getSupportFragmentManager()).setTitleRes(R.string.delete_quotation_title).setMessageRes(R.string.delete_quotation_message)
                .setPositiveButtonRes(R.string.dialog_positive_confirm, (dialog, v, which) -> {
                    presenter.deleteQuotation(info);
                }).setNegativeButtonRes(R.string.dialog_negative_cancel, (AlertDialog.OnButtonClickListener) null).show();
    }
}
