/*
 * Screen that shows withdrawal records in a pull-to-refresh list backed by WithdrawRecordsAdapter.
 * The presenter from createPresenter() loads the records and reports back through showRecords()
 * and stopRefreshing(). The list itself serves as the error and state view. A reload can start
 * from a pull-to-refresh or from a tap on that error view.
 */
package com.module.discount.ui.activities;

import app.contract.WithdrawRecordContract;
import app.core.ErrorCallback;
import app.discount.presenter.OrderListPresenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.WithdrawRecord;
import com.module.discount.ui.adapters.WithdrawRecordsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * @anno 功能：提现记录
 */
public class WithdrawRecordsActivity extends MBaseActivity<WithdrawRecordContract.WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView, FinalRefreshRecyclerView.OnRefreshListener {
    @BindView(R.id.withdraw_records_date)
    public AppCompatTextView mDateText;
    @BindView(R.id.final_refresh_recycler_view)
    public FinalRefreshRecyclerView mRecordList;
    public WithdrawRecordsAdapter wadapter;

    /**
     * The caller's source code goes into the "INTENT_FROM_WHERE" extra; nothing in this class
     * reads it back.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, WithdrawRecordsActivity.class);
        intent.putExtra("INTENT_FROM_WHERE", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_records;
    }

    @Override
    public void initViews() {
        // The adapter is kept in wadapter so that showRecords() can push new data into it later.
        wadapter = new WithdrawRecordsAdapter(this);
        mRecordList.setAdapter(wadapter);
    }

    @Override
    public void initData() {
        // Tapping the list's error view calls loadRecords(true), while pull-to-refresh in
        // onRefresh() passes false.
        mRecordList.setErrorAction(v -> presenter.loadRecords(true));
        mRecordList.setOnRefreshListener(this);
    }

    @Override
    public WithdrawRecordContract.WithdrawRecordPresenter createPresenter() {
        // OrderListPresenter has to implement WithdrawRecordContract.WithdrawRecordPresenter for
        // this return type to compile.
        return new OrderListPresenter();
    }

    @Override
    public ErrorCallback getStateView() {
        // Returning the list as the ErrorCallback is what lets initData() attach an error-tap
        // action to the same widget.
        return mRecordList;
    }

    @Override
    public void stopRefreshing() {
        // Turns off the list's refresh indicator; this class never does so on its own after
        // onRefresh().
        mRecordList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadRecords(false);
    }

    @Override
    public void showRecords(List<WithdrawRecord> records) {
        // The whole list goes to the adapter's replaceAll in one call; nothing here merges it with
        // earlier records.
        wadapter.replaceAll(records);
    }

    @OnClick({R.id.withdraw_records_date_picker})
    public void onClick(View view) {
    }
}
