/*
 * Shows one company's position on a Baidu map and offers route navigation to it. The location
 * arrives as a parcelable extra; initWithBundle reads it and sets up a MapNavigator with its
 * coordinates and address. initViews takes the map from the bound view and registers this activity
 * for the map-loaded callback. onMapLoaded then draws the marker and moves the camera. The
 * floating button opens a dialog whose radio choice is passed to the navigator. The map view's
 * pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.module.discount.ui.activities;

import app.listeners.CompanyLocationMarkerListener;

import marker.MarkerViewHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.module.discount.R;
import com.module.discount.data.bean.LocationInfo;
import com.module.universal.base.BaseActivity;
import com.module.universal.dialog.AlertDialog;

import app.common.MapNavigator;

/**
 * 公司的定位展示页面
 */
public class CompanyLocationActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    /**
     * Extra key shared by start, which writes the LocationInfo, and initWithBundle, which reads it
     * back.
     */
    public static final String INTENT_LOCATION_KEY = "INTENT_LOCATION";

    @BindView(R.id.mapView)
    public TextureMapView mMapView;
    @BindView(R.id.navigationFab)
    public FloatingActionButton mNavigationFab;

    /**
     * Taken from mMapView in initViews; initData calls it, so it must be assigned before initData
     * runs.
     */
    public BaiduMap              map;
    /**
     * Built in initWithBundle with the destination's coordinates and address; used when a route
     * option is picked in the navigation dialog.
     */
    public MapNavigator locationHelper;

    public LocationInfo locationInfo;

    /**
     * Passes the LocationInfo as an extra under INTENT_LOCATION_KEY; the type must be parcelable
     * for initWithBundle to read it back.
     */
    public static void start(Context context, LocationInfo locationInfo) {
        Intent intent = new Intent(context, CompanyLocationActivity.class);
        intent.putExtra(INTENT_LOCATION_KEY, locationInfo);
        context.startActivity(intent);
    }
    
    /**
     * Zoom level the camera is set to once the map has loaded.
     */
    public static final float MAP_ZOOM_LEVEL = 18.0f;

    /**
     * Runs only after the map finishes loading, so both the marker and the camera move are applied
     * to a ready map; it needs locationInfo, which initWithBundle sets.
     */
    @Override
    public void onMapLoaded() {
        /**
         * 定位icon
         */
        final View        view        = getLayoutInflater().inflate(R.layout.include_marker_location, null);
        final TextView    nameText    = view.findViewById(R.id.companyNameText);
        nameText.setText(locationInfo.getLbs().getCompanyName());
        MarkerViewHelper markerHelper = new MarkerViewHelper(this);
        markerHelper.setView(view);
        // The marker sits at the company's coordinates and uses the grow animation when it
        // appears.
        final MarkerOptions options = new MarkerOptions().position(locationInfo.getLocation())
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .icon(BitmapDescriptorFactory.fromBitmap(markerHelper.getBitmap()));
        map.addOverlay(options);
        // 设置定位信息，缩放地图到指定级别
        final MapStatus mapStatus = new MapStatus.Builder().target(locationInfo.getLocation()).zoom(MAP_ZOOM_LEVEL)
                .build();
        final MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        map.setMapStatus(mapStatusUpdate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_location;
    }

    @Override
    public void initData() {
        map.setOnMarkerClickListener(new CompanyLocationMarkerListener(this));
        mNavigationFab.setOnClickListener(v -> {
            // 开始导航的回调
            showNavigationDialog();
        });
    }
    
    /**
     * 显示导航dialog
     */
    private void showNavigationDialog() {
        // The dialog content comes from a layout containing a RadioGroup, and the listeners are
        // wired once that view has been created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getSupportFragmentManager());
        builder.setLayout(R.layout.fragment_location_navigation_layout);
        builder.setOnViewCreatedListener((dialog, v) -> {
            final RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // The dialog is dismissed before navigating, and allowing state loss avoids an
                // exception if the activity state is already saved.
                dialog.dismissAllowingStateLoss();
                // The option index is the checked button's position among the group's children, so
                // the third button gives pos 2. Reordering the layout changes which option the
                // navigator receives.
                int   pos    = group.indexOfChild(group.findViewById(checkedId));
                locationHelper.navigate(this, pos);
            });
        });
        builder.show();
    }
    
    @Override
    public void initViews() {
        map = mMapView.getMap();
        map.setOnMapLoadedCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu item has only a title. handleMenuItem recognises it by comparing that same
        // report_title string.
        menu.add(R.string.report_title)
                .setIcon(R.drawable.button_report)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy and the field is then cleared.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void initWithBundle(@Nullable Bundle bundle) {
        // If the extra is missing this returns null, and the following getLocation call throws a
        // NullPointerException.
        locationInfo = getIntent().getParcelableExtra(INTENT_LOCATION_KEY);
        locationHelper = new MapNavigator();
        locationHelper.setDestination(locationInfo.getLocation());
        locationHelper.setDestinationName(locationInfo.getAddress());
    }
    
    @Override
    public boolean handleMenuItem(MenuItem item) {
        // The item is matched by title text, not by id. The method returns true for every item,
        // whether or not it matched.
        if (TextUtils.equals(item.getTitle(), getString(R.string.report_title))) {
            startActivity(new Intent(this, LocationReleaseActivity.class));
        }
        return true;
    }
}
