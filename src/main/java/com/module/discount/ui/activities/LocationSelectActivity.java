/*
 * Lets the user pick a spot on a Baidu map and turn it into an address. Once the map has loaded,
 * LocationHelper's fix centres the map at ZOOM_LEVEL and reveals the confirm button, and
 * mMapStatus keeps that camera position; setMapStatus lets outside code replace it. Pressing
 * confirm reverse-geocodes the target of mMapStatus, and a successful result closes the activity
 * and posts the result under TAG_LOCATION_SELECTED. The static helpers let classes outside this
 * one drive the confirm button and pin animations.
 */
package com.module.discount.ui.activities;

import app.listeners.LocationSelectDisableAnimListener;
import app.listeners.LocationSelectEnableAnimListener;
import app.listeners.LocationSelectMapListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import app.common.LocationHelper;

import com.baidu.location.Address;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.module.discount.R;
import com.module.universal.base.BaseActivity;

import app.event.EventTracker;

public class LocationSelectActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, LocationHelper.LocationCallback,
        OnGetGeoCoderResultListener {
    public static final float ZOOM_LEVEL = 18f;

    @BindView(R.id.map)
    public TextureMapView mMapView;
    @BindView(R.id.btn_confirm)
    public View mConfirmView;
    @BindView(R.id.location_pin)
    public AppCompatImageView mLocationIcon;

    /**
     * Null until the first location fix or setMapStatus call; the confirm click does nothing while
     * it is null.
     */
    public MapStatus mMapStatus;
    public LocationHelper mLocationHelper;
    public BaiduMap mBaiduMap;
    public GeoCoder mGeoCoder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_select;
    }

    @Override
    public void initData() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setOnMapStatusChangeListener(new LocationSelectMapListener(this));

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);

        mConfirmView.setOnClickListener(v -> {
            if (mMapStatus != null) {
                final ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                // Resolves the target of the last stored map status with radius 300, not the raw
                // device fix, so whatever setMapStatus last stored is what gets looked up.
                option.location(mMapStatus.target).newVersion(1).radius(300);
                mGeoCoder.reverseGeoCode(option);
            }
        });
    }

    @Override
    public void onPermissionDenied() {
        showToast(R.string.error_permission_storage);
    }

    @Override
    public void initWithBundle(@Nullable final Bundle bundle) {
        // The helper is created here and used in onMapLoaded, so this must run before the map
        // finishes loading.
        mLocationHelper = new LocationHelper(this);
        mLocationHelper.setOnLocationListener(this);
    }

    @Override
    public void onMapLoaded() {
        // Location is requested only after the map loads, so animateMapStatus in
        // onLocationReceived has a ready map to move.
        mLocationHelper.requestLocation(this);
    }

    @Override
    public void onLocationReceived(final LatLng latLng, final Address address) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // The built status is also saved to mMapStatus, so a confirm right after the fix resolves
        // this point.
        builder.target(latLng).zoom(ZOOM_LEVEL);
        mMapStatus = builder.build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        showConfirmView();
    }

    @Override
    public void onLocationFailed() {
        showToast(R.string.error_location_failed);
    }

    /**
     * Only reverse geocoding is requested in this class, so forward results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(final GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result and any error code both end in the toast branch, leaving the activity
        // open.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // finish only schedules the close, so the event is still posted during this call.
            this.finish();
            EventTracker.post("TAG_LOCATION_SELECTED", reverseGeoCodeResult);
        } else {
            showToast(R.string.error_permission_storage);
        }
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
    public void onDestroy() {
        // Location updates and the geocoder are released first, then the map view, and only then
        // super.onDestroy.
        mLocationHelper.stopLocation();
        mGeoCoder.destroy();

        mMapView.onDestroy();
        mMapView = null;

        super.onDestroy();
    }

    private void showConfirmView() {
        // When hidden, the button is made visible at alpha 0 so the fade starts from transparent;
        // when already shown, the fade runs from its current alpha, e.g. from 0.4 partway through
        // a hide.
        if (!mConfirmView.isShown()) {
            mConfirmView.setVisibility(View.VISIBLE);
            mConfirmView.setAlpha(0);
        }

        mConfirmView.animate().alpha(1f).setListener(new LocationSelectEnableAnimListener(this)).start();
        // Returns the pin to its resting position after animateConfirmHidden may have lifted it.
        mLocationIcon.animate().translationY(0f).start();
    }

    private void animateConfirmHidden(int fromUser) {
        mConfirmView.animate().alpha(0f).setListener(new LocationSelectDisableAnimListener(this)).start();
        // The pin lifts by 20 pixels only when fromUser is 1; any other value just fades the
        // button.
        if (fromUser == 1) {
            mLocationIcon.animate().translationY(-20f).start();
        }
    }

    /**
     * Static accessors let code outside this class run the private animations and set mMapStatus;
     * setMapStatus returns the status it stored.
     */
    public static void requestHideConfirm(LocationSelectActivity activity, int fromUser) {
        activity.animateConfirmHidden(fromUser);
    }

    public static MapStatus setMapStatus(LocationSelectActivity activity, MapStatus mapStatus) {
        activity.mMapStatus = mapStatus;
        return mapStatus;
    }

    public static void requestShowConfirm(LocationSelectActivity activity) {
        activity.showConfirmView();
    }
}
