/*
 * Shows a pull-to-refresh list of LocationInfo items from a LocationPresenter and turns list
 * gestures into presenter calls or navigation. initData creates the adapter and onViewReady wires
 * refresh, error retry, item clicks and per-item events on it, so onViewReady depends on the
 * adapter that initData sets. The presenter sends results back through showLocations, showLocation
 * and stopRefreshing, and uses getStateView for error display.
 */
package com.module.discount.ui.fragments;

import app.contract.LocationContract;

import app.discount.presenter.LocationPresenter;

import app.util.CallHelper;

import app.core.ErrorCallback;

import app.common.UserManager;

import android.os.Bundle;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.LocationInfo;
import com.module.discount.ui.activities.CompanyLocationActivity;
import com.module.discount.ui.adapters.LocationsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;

import java.util.List;

public class CompaniesFragment extends MBaseFragment<LocationContract.LocationPresenter> implements LocationContract.LocationView,
        FinalRefreshRecyclerView.OnRefreshListener, LocationsAdapter.LocationEventListener {
    /**
     * Key under which newInstance stores the position in the arguments bundle.
     */
    public static final String ARG_POSITION = "ARG_POSITION";
    @BindView(R.id.orderList)
    public FinalRefreshRecyclerView mCompanyList;

    public LocationsAdapter adapter;

    public CompaniesFragment() {
    }

    public static CompaniesFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        CompaniesFragment fragment = new CompaniesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_companies;
    }

    @Override
    public LocationContract.LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    @Override
    public void initData() {
        // The adapter is built with presenter.getPosition(), so the presenter must already exist
        // when initData runs.
        mCompanyList.setAdapter(adapter = new LocationsAdapter(getContext(), presenter.getPosition()));
    }

    @Override
    public void onViewReady() {
        // Error retry and pull-to-refresh both call setLocationEnabled; they differ only in the
        // boolean passed, true here and false in onRefresh.
        mCompanyList.setErrorAction(v -> presenter.setLocationEnabled(true));
        mCompanyList.setOnRefreshListener(this);
        // A row tap opens CompanyLocationActivity for the item at the tapped adapter position.
        adapter.setOnItemClickListener((vh, position) -> {
            LocationInfo item = adapter.getItem(position);
            CompanyLocationActivity.start(getContext(), item);
        });
        adapter.setOnEventListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.setLocationEnabled(false);
    }

    @Override
    public void showLocations(List<LocationInfo> list) {
        adapter.replaceAll(list);

        // The scroll is posted so it runs after the RecyclerView has handled the replaced data,
        // not against the old layout.
        mCompanyList.getRecyclerView().post(() -> mCompanyList.getRecyclerView().scrollToPosition(0));
    }

    @Override
    public void showLocation(LocationInfo info) {
        // The item at index 0 is replaced with the updated info.
        adapter.updateItem(info, 0);
    }

    @Override
    public void navigateToLogin() {
        // The login screen is opened through the shared UserManager singleton.
        UserManager.getInstance().launchLogin(getContext());
    }

    @Override
    public ErrorCallback getStateView() {
        return mCompanyList;
    }

    @Override
    public void stopRefreshing() {
        mCompanyList.setRefreshing(false);
    }

    @Override
    public void onCallPhone(String mobile) {
        // The number goes unchanged to CallHelper with this fragment's context.
        CallHelper.callPhone(getContext(), mobile);
    }

    @Override
    public void onPraiseClick(LocationInfo info) {
        // Praise and detail taps from a row go straight to the presenter with that row's
        // LocationInfo.
        presenter.praiseLocation(info);
    }

    @Override
    public void onDetailClick(LocationInfo item) {
        presenter.onLocationSelected(item);
    }
}
