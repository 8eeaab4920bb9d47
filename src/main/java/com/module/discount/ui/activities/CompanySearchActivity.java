/*
 * Searches for company locations using the shared search screen. It supplies the layout, hint,
 * presenter and adapter, and maps list events to presenter calls. Detail and praise clicks go to
 * the presenter as selection and change events. The presenter reports back through
 * showAddressLocation, navigateToLogin and reloadSearch. Tapping a row opens
 * CompanyLocationActivity for that item, and a phone event hands the number to CallHelper.
 */
package com.module.discount.ui.activities;

import app.contract.AddressLocationContract;

import app.util.CallHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.LocationInfo;
import com.module.discount.ui.adapters.LocationsAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import app.common.UserManager;

import app.discount.presenter.CompanySearchPresenter;

public class CompanySearchActivity extends BaseSearchActivity<LocationInfo, LocationsAdapter, AddressLocationContract.AddressLocationPresenter>
        implements AddressLocationContract.AddressLocationView, LocationsAdapter.LocationEventListener {
    
    /**
     * Uses a shared-element transition from view v, matched by the transition_search_back name, so
     * the target layout must use the same transition name.
     */
    public static void start(Activity context, View v) {
        Intent                intent  = new Intent(context, CompanySearchActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, v, context.getString(R.string.transition_search_back));
        ContextCompat.startActivity(context, intent, options.toBundle());
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_company_search;
    }
    
    @Override
    public void initData() {
        super.initData();
        // The adapter is created by the base class; this registers the activity for detail, praise
        // and phone events, so super.initData must run first.
        adapter.setOnEventListener(this);
    }
    
    @Override
    public void initViews() {
        super.initViews();
        mSearchEdit.setHint(R.string.company_search_hint);
    }
    
    @Override
    public void onClearHistory() {
        presenter.clearHistory();
    }
    
    @Override
    public void onDetailClick(LocationInfo data) {
        // A detail tap is forwarded as a selection event, leaving its handling to the presenter.
        presenter.onAddressLocationSelected(data);
    }
    
    @Override
    public void onPraiseClick(LocationInfo data) {
        // A praise tap is forwarded as a change to that location.
        presenter.onAddressLocationChanged(data);
    }
    
    @Override
    public void navigateToLogin() {
        UserManager.getInstance().launchLogin(this);
    }
    
    /**
     * The flag is passed straight through to setAddressLocationEnabled.
     */
    @Override
    public void reloadSearch(boolean isRemoved) {
        presenter.setAddressLocationEnabled(isRemoved);
    }
    
    @Override
    public AddressLocationContract.AddressLocationPresenter createPresenter() {
        return new CompanySearchPresenter();
    }
    
    @Override
    public LocationsAdapter createAdapter() {
        // The constant 1 is passed to the adapter unchanged.
        return new LocationsAdapter(this, 1);
    }
    
    @Override
    public void onItemClick(ItemViewHolder holder, int position) {
        // Opens the map screen with the LocationInfo at the tapped position.
        CompanyLocationActivity.start(this, adapter.getItem(position));
    }
    
    @Override
    public void showAddressLocation(LocationInfo info) {
        // The returned info is written to the adapter with 0 as the second argument.
        adapter.updateItem(info, 0);
    }

    @Override
    public int getPageIndex() {
        return 2;
    }

    @Override
    public void onCallPhone(String phone) {
        CallHelper.callPhone(this, phone);
    }
}
