/*
 * Lists locations the user may claim and lets them claim the selected one or decline. start only
 * writes the name and phone as intent extras, which this class never reads, and the presenter
 * fills the list through showLocations. The claim button sends the adapter's selected item, or
 * null when the list is empty, and any other button tells the presenter to cancel.
 */
package com.module.discount.ui.activities;

import app.contract.LbsContract;

import app.discount.presenter.ClaimLocationPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.module.discount.R;
import com.module.discount.data.bean.LbsInfo;
import com.module.discount.ui.adapters.LBSClaimAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 认领位置: lists the existing locations that match the name and phone being published. The user
 * claims one of them, or goes on publishing a new one.
 */
public class LocationClaimActivity extends MBaseActivity<LbsContract.LbsPresenter>
        implements LbsContract.LbsView {

    public FinalRefreshRecyclerView mLocationList;

    public LBSClaimAdapter adapter;

    public static void start(Context context, String name, String phone) {
        Intent intent = new Intent(context, LocationClaimActivity.class);
        intent.putExtra("INTENT_NAME", name);
        intent.putExtra("INTENT_PHONE", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_claim;
    }

    @Override
    public LbsContract.LbsPresenter createPresenter() {
        return new ClaimLocationPresenter();
    }

    @Override
    public void initViews() {
        // Pull-to-refresh is off and no refresh listener is set, so only the error page can reload
        // the list.
        mLocationList.setRefreshEnabled(false);
        mLocationList.setAdapter(adapter = new LBSClaimAdapter(this));
    }

    @Override
    public void initData() {
        mLocationList.setErrorAction(v -> presenter.setPicking(true));
    }

    public void onClick(View v) {
        // Every view other than the claim button falls through to the cancel branch.
        if (v.getId() == R.id.button_claim) {
            // 认领选中的位置 (nothing to claim while the list is empty)
            presenter.saveLocation(adapter.getDataSize() == 0 ? null : adapter.getSelectedItem());
        } else {
            // 不是我的: publish the new location anyway and close
            presenter.cancel(true);
        }
    }

    @Override
    public void showLocations(List<LbsInfo> locations) {
        adapter.replaceAll(locations);
    }

    @Override
    public ErrorCallback getStateView() {
        return mLocationList;
    }

    @Override
    public void stopRefreshing() {
        mLocationList.setRefreshing(false);
    }
}
