/*
 * Opens driving directions in an installed map app (Baidu, Amap or Tencent) to a destination given
 * in bd09 coordinates. The caller sets the destination and its name, then calls navigate with one
 * of the TYPE constants. navigate returns silently if either value is missing or the type matches
 * no case. Each opener checks that its app is installed, shows a toast if it is not, and otherwise
 * starts an activity from an app-specific URI. Amap and Tencent get coordinates converted to
 * GCJ-02; Baidu gets them unchanged.
 */
package app.common;

import app.util.CoordinateConverter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.module.discount.R;

import toast.ToastUtils;

import java.util.List;

public class MapNavigator {
    public LatLng destination;
    public String destinationName;

    /**
     * These values are the type argument of navigate; any other int does nothing.
     */
    public static final int TYPE_AMAP = 1;
    public static final int TYPE_BAIDU = 0;
    public static final int TYPE_TENCENT =2;

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void navigate(Context context, int type) {
        if(destination == null || destinationName == null) return;
        switch (type) {
            case TYPE_BAIDU:
                openBaiduMap(context,destination,destinationName);
                break;
            case TYPE_AMAP:
                openAmap(context,destination,destinationName);
                break;
            case TYPE_TENCENT:
                openTencentMap(context,destination,destinationName);
                break;
        }
    }

    /**
     * Scans every installed package for an exact name match. On newer Android versions, package
     * visibility rules can hide apps from this list.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)){
                    return true;
                }
            }
        }
        return false;
    }

    private void openBaiduMap(Context context, LatLng latLng, String destinationName) {
        if (!isAppInstalled(context, "com.baidu.BaiduMap")) {//检查是否安装了百度地图客户端
            ToastUtils.showToast(context, R.string.no_baidumap);
            return;
        }
        Intent i1 = new Intent();
        // Baidu accepts the bd09 coordinates directly, so no conversion is done. src carries this
        // app's package name.
        i1.setData(Uri.parse("baidumap://map/direction?destination=" + "latlng:" + latLng.latitude + "," + latLng.longitude +
                "|name:" + destinationName + "&mode=driving&src=" + context.getPackageName()));
        context.startActivity(i1);
    }

    /**
     * 腾讯地图
     */
    private void openTencentMap(Context context, LatLng latLng, String destinationName) {
        if (!isAppInstalled(context, "com.tencent.map")) {//检查是否安装了腾讯地图客户端
            ToastUtils.showToast(context, R.string.no_tencentmap);
            return;
        }
        // Tencent Maps takes GCJ-02 coordinates, hence the conversion; the name is URI-encoded so
        // spaces and symbols survive in the query.
        LatLng endLatLng = CoordinateConverter.bd09ToGcj02(latLng);
        String mapUrl = "qqmap://map/routeplan?type=drive" +
                "&tocoord=" + endLatLng.latitude + "," + endLatLng.longitude +
                "&to=" + Uri.encode(destinationName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        context.startActivity(intent);
    }

    private void openAmap(Context context, LatLng latLng, String destinationName) {
        if(!isAppInstalled(context,"com.autonavi.minimap")){
            ToastUtils.showToast(context,R.string.no_amap);
            return;
        }
        LatLng endLatLng = CoordinateConverter.bd09ToGcj02(latLng);
        String mapUrl = "androidamap://navi?sourceApplication=amap"
                + "&lat=" + endLatLng.latitude
                + "&lon=" + endLatLng.longitude
                + "&keywords=" + Uri.encode(destinationName)
                + "&dev=0" + "&style=2";
        Intent amapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        // setPackage makes the intent resolve only to Amap, not to any other app that handles the
        // scheme.
        amapIntent.setPackage("com.autonavi.minimap");//包名 高德的android端包名为 com.autonavi.minimap
        context.startActivity(amapIntent);
    }
}
