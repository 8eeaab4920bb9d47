/*
 * Wraps a Baidu LocationClient to get single location fixes. The constructor asks for GPS, bd09ll
 * coordinates, a one-second scan and address lookup, and registers LocationReceiver.
 * requestLocation shows a location-permission dialog: granting starts the client, and denying
 * reports onPermissionDenied to the callback. Each non-null result is classed as success or
 * failure for the callback, and the client is then stopped. The callback should be set before
 * requesting, and after release the helper has no client left to use.
 */
package app.common;

import app.permission.PermissionDialog;
import app.permission.PermissionUtils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.module.discount.R;

import tools.Logger;

/**
 * 定位工具类
 */
public class LocationHelper {
    public LocationClient locationClient;
    public LocationCallback locationListener;

    public LocationHelper(Context context){
        locationClient = new LocationClient(context);
        // The receiver is an inner class that reads locationListener at call time, so the callback
        // can be set or replaced after construction.
        locationClient.registerLocationListener(new LocationReceiver());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开gps进行定位
        option.setCoorType("bd09ll");//返回的定位坐标格式，百度经纬度
        // The scan period would repeat fixes every second, but onReceiveLocation stops the client
        // after a result, so in practice each start delivers one fix.
        option.setScanSpan(1 * 1000);  //扫描周期为1秒
        option.setIsNeedAddress(true);//需要地址信息

        locationClient.setLocOption(option);
    }


    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location returns before the stop call, so the client keeps scanning until a
            // real result arrives.
            if(location == null) return;
            // With no callback set, the result is dropped, but the client is still stopped below.
            if(locationListener != null){
                int flag = location.getLocType();
                Logger.d("onLocation --> errorCode:" + flag + " errorMsg: " + location.getLocTypeDescription());
                // Only these four result types count as success, and the coordinates are bd09ll as
                // set in the options; every other type goes to onLocationFailed.
                if (flag == BDLocation.TypeGpsLocation ||// GPS定位结果
                        flag == BDLocation.TypeOffLineLocation ||// 离线定位结果
                        flag == BDLocation.TypeNetWorkLocation ||// 网络定位结果
                        flag == BDLocation.TypeCacheLocation) {// 缓存结果
                    // 获取位置信息
                    LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
                    locationListener.onLocationReceived(latLng,location.getAddress());
                } else {
                    // error
                    locationListener.onLocationFailed();
                }
            }
            //用完结束就释放，省资源
            stopLocation();
        }
    }


    public interface LocationCallback{
        void onLocationReceived(LatLng latLng, Address address);
        void onLocationFailed();
        void onPermissionDenied();
    }

    public void setOnLocationListener(LocationCallback loc){
        this.locationListener = loc;
    }

    /**
     * A static accessor for the helper's current callback, which may be null.
     */
    public static LocationCallback getLocationListener(LocationHelper locationHelper) {
        return locationHelper.locationListener;
    }

    /**
     * The grant lambda dereferences locationClient, so this must not be called after release.
     */
    public void requestLocation(AppCompatActivity activity){
        new PermissionDialog.Builder(activity)
                .setPermissions(PermissionUtils.Permission.LOCATION)
                .setMessage(R.string.permission_location)
                .setOnGrantedListener(grantedPermission -> locationClient.start())
                .setOnDeniedListener((deniedPermission, permissionType) -> {
                    if (locationListener != null) {
                        locationListener.onPermissionDenied();
                    }
                })
                .show();
    }

    public void requestLocation(Fragment activity){
        new PermissionDialog.Builder(activity)
                .setPermissions(PermissionUtils.Permission.LOCATION)
                .setMessage(R.string.permission_location)
                .setOnGrantedListener(grantedPermission -> locationClient.start())
                .setOnDeniedListener((deniedPermission, permissionType) -> {
                    if (locationListener != null) {
                        locationListener.onPermissionDenied();
                    }
                })
                .show();
    }

    public void stopLocation(){
        locationClient.stop();
    }

    /**
     * Call this last: afterwards locationClient is null, so requestLocation, stopLocation and any
     * pending permission grant must not run.
     */
    public void release(){
        locationClient.stop();
        locationClient = null;
        locationListener = null;
    }
}
