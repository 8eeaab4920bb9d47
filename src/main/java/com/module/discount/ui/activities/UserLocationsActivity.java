/*
 * Lists the user's saved locations and serves two modes, chosen by presenter.isLbsEnabled(). In
 * choice mode, tapping an item posts that LbsInfo through EventTracker under "TAG_LOCATION_RESULT"
 * and closes the screen. Otherwise the tap opens LocationReleaseActivity for that item.
 * LbsListPresenter fills the list through showLbsInfos and updates single entries through
 * showLbsInfo. The list widget doubles as the error state view.
 */
package com.module.discount.ui.activities;

import app.contract.UserLocationsContract;

import app.discount.presenter.LbsListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.LbsInfo;
import com.module.discount.ui.adapters.UserLocationsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

import app.event.EventTracker;

public class UserLocationsActivity extends MBaseActivity<UserLocationsContract.LbsPresenter>
        implements UserLocationsContract.LbsView, FinalRefreshRecyclerView.OnRefreshListener {
    /**
     * Key for the boolean that startForChoice puts in the intent. This class does not read it
     * itself.
     */
    public static final String EXTRA_LBS_CHOICE = "INTENT_LBS_CHOICE";

    @BindView(R.id.final_refresh_recycler_view)
    public FinalRefreshRecyclerView mLocationList;

    public UserLocationsAdapter adapter;

    /**
     * editable travels as the EXTRA_LBS_CHOICE extra. The caller's context starts the activity, so
     * it is not started for a result.
     */
    public static void startForChoice(Context context, boolean editable) {
        context.startActivity(new Intent(context, UserLocationsActivity.class)
                .putExtra(EXTRA_LBS_CHOICE, editable));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_locations;
    }

    @Override
    public void initViews() {
        // 初始化查看视图
        adapter = new UserLocationsAdapter(this);
        // The adapter is set here because initData attaches its item listener.
        mLocationList.setAdapter(adapter);
    }
    @Override
    public void initData() {
        // 添加点击事件
        adapter.setOnItemClickListener((holder, position) -> {
            // The item is fetched by adapter position at the moment of the tap.
            LbsInfo info = adapter.getItem(position);
            // In choice mode the result leaves through EventTracker rather than an activity
            // result, then finish returns to the caller.
            if (presenter.isLbsEnabled()) {
                EventTracker.post("TAG_LOCATION_RESULT", info);
                UserLocationsActivity.this.finish();
            } else {
                // In the other mode the tapped location opens for viewing, with false as the last
                // argument.
                LocationReleaseActivity.start(UserLocationsActivity.this, info, false);
            }
        });
        // The error retry passes true to setLbsEnabled, while pull-to-refresh passes false.
        mLocationList.setErrorAction(v -> presenter.setLbsEnabled(true));
        // The empty-state and menu actions both pass the current mode on to
        // LocationReleaseActivity.
        mLocationList.setEmptyAction(v -> LocationReleaseActivity
                .startForChoice(UserLocationsActivity.this, presenter.isLbsEnabled()));
        mLocationList.setOnRefreshListener(this);
    }

    @Override
    public UserLocationsContract.LbsPresenter createPresenter() {
        return new LbsListPresenter();
    }

    @Override
    public ErrorCallback getStateView() {
        return mLocationList;
    }

    @Override
    public void showLbsInfos(List<LbsInfo> list) {
        adapter.setItems(list);
    }

    @Override
    public void stopRefreshing() {
        mLocationList.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.action_release_location).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        String action = getString(R.string.action_release_location);
        // The menu item has no id, so it is matched by title. TextUtils.equals copes with a null
        // title.
        if (TextUtils.equals(item.getTitle(), action)) {
            LocationReleaseActivity.startForChoice(UserLocationsActivity.this,
                    presenter.isLbsEnabled());
        }
        // Reports every item as handled.
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.setLbsEnabled(false);
    }

    @Override
    public void showLbsInfo(LbsInfo info) {
        // Replaces one entry instead of reloading the whole list.
        adapter.updateItem(info);
    }
}
