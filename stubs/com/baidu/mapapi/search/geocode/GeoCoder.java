// Stand-in for the Baidu Search SDK: reverse geocoding computed offline from a small table of city centres.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    /** 省, 市, 区, 中心纬度, 中心经度 */
    private static final Object[][] CITIES = {
            {"广东省", "深圳市", "福田区", 22.5431, 114.0579},
            {"广东省", "广州市", "越秀区", 23.1291, 113.2644},
            {"北京市", "北京市", "东城区", 39.9042, 116.4074},
            {"上海市", "上海市", "黄浦区", 31.2304, 121.4737},
            {"浙江省", "杭州市", "上城区", 30.2741, 120.1551},
            {"四川省", "成都市", "锦江区", 30.5728, 104.0668},
            {"湖北省", "武汉市", "江岸区", 30.5928, 114.3055},
    };
    /** A point farther than this from every centre has no address. */
    private static final double MAX_DISTANCE_KM = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The answer goes to the listener on the main thread. Returns false when the option has no location.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        final ReverseGeoCodeResult result = reverse(option.location);
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static ReverseGeoCodeResult reverse(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        Object[] nearest = null;
        double best = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double d = distanceKm(point, (Double) city[3], (Double) city[4]);
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        if (nearest == null || best > MAX_DISTANCE_KM) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        component.province = (String) nearest[0];
        component.city = (String) nearest[1];
        component.district = (String) nearest[2];
        component.street = "";
        component.streetNumber = "";
        result.addressDetail = component;
        result.address = String.format(Locale.US, "%s%s%s(%.5f,%.5f)", component.province, component.city,
                component.district, point.latitude, point.longitude);
        return result;
    }

    private static double distanceKm(LatLng p, double lat, double lng) {
        double x = Math.toRadians(lng - p.longitude) * Math.cos(Math.toRadians((lat + p.latitude) / 2));
        double y = Math.toRadians(lat - p.latitude);
        return Math.sqrt(x * x + y * y) * 6371;
    }
}
