/*
 * Manages full-reduction rules: two inputs add a rule, and a refreshable list shows the existing
 * ones. Every action goes to the presenter, and the list changes only when the presenter calls
 * back. showReductions replaces the whole list, showToggled updates one row and showRemoved drops
 * one row. A long press asks for confirmation before a rule is deleted.
 */
package com.module.discount.ui.activities;

import app.contract.FullReductionContract;

import app.discount.presenter.FullReductionPresenter;

import app.core.ErrorCallback;
import app.util.StringUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.module.discount.R;
import com.module.discount.data.bean.FullReduction;
import com.module.discount.ui.adapters.FullReductionAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

/**
 * 店铺满减管理: add a rule (spend X, save Y), switch a rule on or off, long-press to delete it.
 */
public class FullReductionActivity extends MBaseActivity<FullReductionContract.FullReductionPresenter>
        implements FullReductionContract.FullReductionView, FinalRefreshRecyclerView.OnRefreshListener {

    public AppCompatEditText mPriceEdit;
    public AppCompatEditText mDiscountEdit;
    public FinalRefreshRecyclerView mReductionList;

    public FullReductionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_reduction;
    }

    @Override
    public FullReductionContract.FullReductionPresenter createPresenter() {
        return new FullReductionPresenter();
    }

    @Override
    public void initViews() {
        // The adapter is created here and kept in a field because initData attaches its listeners.
        mReductionList.setAdapter(adapter = new FullReductionAdapter(this));
    }

    @Override
    public void initData() {
        mReductionList.setOnRefreshListener(this);
        // The error page reloads with true, while pull-to-refresh passes false.
        mReductionList.setErrorAction(v -> presenter.loadReductions(true));
        // A tap on the row (or on its action while shown) switches the rule on or off.
        adapter.setOnEventListener(reduction -> presenter.toggleReduction(reduction));
        // Row taps look up the rule by position at tap time, so they act on the list as it is
        // then.
        adapter.setOnItemClickListener((holder, position) -> presenter.toggleReduction(adapter.getItem(position)));
        adapter.setOnItemLongClickListener((holder, position) -> {
            showDeleteDialog(adapter.getItem(position));
            // Returning true marks the long press as handled.
            return true;
        });
    }

    private void showDeleteDialog(FullReduction reduction) {
        // Only the confirm button deletes; the cancel button is given no listener.
        new AlertDialog.Builder(getSupportFragmentManager()).setMessage("删除该满减？")
                .setPositiveButtonRes(R.string.dialog_positive_confirm,
                        (dialog, v, which) -> presenter.deleteReduction(reduction))
                .setNegativeButtonRes(R.string.dialog_negative_cancel, (AlertDialog.OnButtonClickListener) null)
                .show();
    }

    /**
     * 添加满减
     */
    public void onClick(View v) {
        // Sends the raw text of both inputs; this class does no number parsing or checks.
        presenter.addReduction(StringUtils.getText(mPriceEdit), StringUtils.getText(mDiscountEdit));
    }

    @Override
    public void onRefresh() {
        presenter.loadReductions(false);
    }

    @Override
    public void showReductions(List<FullReduction> reductions) {
        adapter.replaceAll(reductions);
    }

    /**
     * Called once a rule has been deleted.
     */
    @Override
    public void showRemoved(FullReduction reduction) {
        adapter.removeItem(reduction);
        // Once the last rule is removed, the list switches to its empty page instead of showing
        // blank rows.
        if (adapter.getDataSize() == 0) {
            mReductionList.showEmpty();
        }
    }

    /**
     * Called once a rule has been switched on or off.
     */
    @Override
    public void showToggled(FullReduction reduction) {
        adapter.updateItem(reduction);
    }

    @Override
    public ErrorCallback getStateView() {
        return mReductionList;
    }

    @Override
    public void stopRefreshing() {
        mReductionList.setRefreshing(false);
    }
}
