// Stand-in for the Baidu Location SDK: reports the position set in the "discount.location" property ("lat,lng").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "discount.location";
    public static final String DEFAULT_LOCATION = "22.5431,114.0579";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locateTask = this::locate;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /**
     * The first result comes on the main thread; with a scan span of 1000 ms or more it repeats until stop().
     */
    public void start() {
        if (started) return;
        started = true;
        handler.post(locateTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    private void locate() {
        if (!started) return;
        if (option.scanSpan >= 1000) handler.postDelayed(locateTask, option.scanSpan);
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        final double lat, lng;
        try {
            String[] parts = value.split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            deliver(new BDLocation(BDLocation.TypeServerError, "invalid " + LOCATION_PROPERTY + ": " + value,
                    Double.MIN_VALUE, Double.MIN_VALUE, null));
            return;
        }
        final int type = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        final String description = option.openGps ? "GPS location successful!" : "NetWork location successful!";
        if (!option.isNeedAddress) {
            deliver(new BDLocation(type, description, lat, lng, null));
            return;
        }
        // 地址由逆地理编码得到
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geoCoder.destroy();
                ReverseGeoCodeResult.AddressComponent c = result.getAddressDetail();
                Address address = c == null ? new Address.Builder().build()
                        : new Address.Builder().province(c.province).city(c.city).district(c.district)
                        .street(c.street).streetNumber(c.streetNumber).build();
                deliver(new BDLocation(type, description, lat, lng, address));
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }

    private void deliver(BDLocation location) {
        if (!started) return;
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
