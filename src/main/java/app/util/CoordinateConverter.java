/*
 * Converts a Baidu BD-09 coordinate to GCJ-02 in closed form. It shifts by fixed offsets, adjusts
 * the polar radius and angle, and rebuilds latitude and longitude from them.
 */
package app.util;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度坐标（BD-09）转火星坐标（GCJ-02），供高德/腾讯导航使用
 */
public final class CoordinateConverter {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateConverter() {
    }

    public static LatLng bd09ToGcj02(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first, so the sine component becomes latitude and the cosine
        // component longitude.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
