/*
 * Lists the user's demands in a pull-to-refresh list. Data comes from DemandListPresenter, which
 * calls back showDemandList and stopRefreshing. The list widget also serves as the error/empty
 * state view. initViews creates the adapter, and initData then attaches listeners to it, so
 * initData relies on initViews having run first. Both the menu action and the empty-state action
 * open DemandReleaseActivity.
 */
package com.module.discount.ui.activities;

import app.contract.DemandListContract;

import app.discount.presenter.DemandListPresenter;

import app.listeners.UserDemandsItemCallback;

import app.core.ErrorCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Demand;
import com.module.discount.ui.adapters.UserDemandsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * @Description: 需求页面
 */
public class UserDemandsActivity extends MBaseActivity<DemandListContract.DemandListPresenter> implements DemandListContract.DemandListView, FinalRefreshRecyclerView.OnRefreshListener {
    // 需求列表
    @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mDemandList;
    // 适配器
    public UserDemandsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_demands;
    }

    @Override
    public void initViews() {
        // 初始化RecyclerView和适配器
        adapter = new UserDemandsAdapter(this);
        // The adapter must exist before initData sets its item listener.
        mDemandList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 添加点击事件
        adapter.setOnItemClickListener(new UserDemandsItemCallback(this));
        // 设置刷新监听器
        mDemandList.setOnRefreshListener(this);
        // The error retry passes true to setDemandListEnabled, while pull-to-refresh (onRefresh)
        // passes false.
        mDemandList.setErrorAction(v -> presenter.setDemandListEnabled(true));
        // When the list is empty, its action button leads straight to releasing a new demand.
        mDemandList.setEmptyAction(v -> startActivity(new Intent(UserDemandsActivity.this, DemandReleaseActivity.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added with only a title, so handleMenuItem recognises it by that title.
        menu.add(R.string.action_release_demand).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        String action = getString(R.string.action_release_demand);
        // TextUtils.equals also copes with a null title.
        if (TextUtils.equals(item.getTitle(), action)) {
            startActivity(new Intent(UserDemandsActivity.this, DemandReleaseActivity.class));
        }
        // Returns true for every item, including ones that do not match.
        return true;
    }

    @Override
    public DemandListContract.DemandListPresenter createPresenter() {
        return new DemandListPresenter();
    }

    @Override
    public ErrorCallback getStateView() {
        // The list widget takes the ErrorCallback role for this screen.
        return mDemandList;
    }

    @Override
    public void showDemandList(List<Demand> demands) {
        // The adapter receives the whole list in one call.
        adapter.setItems(demands);
    }

    @Override
    public void stopRefreshing() {
        mDemandList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with false, unlike the error retry.
        presenter.setDemandListEnabled(false);
    }
}
