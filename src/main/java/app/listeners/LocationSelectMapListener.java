/*
 * Ties Baidu map camera changes to the location screen. The start of a change with a reason code
 * asks the activity to hide the confirm control, and each intermediate status is handed on. The
 * end of movement asks for the control to be shown again.
 */
package app.listeners;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.module.discount.ui.activities.LocationSelectActivity;

public class LocationSelectMapListener implements BaiduMap.OnMapStatusChangeListener {
    public final LocationSelectActivity activity;

    public LocationSelectMapListener(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int code) {
        // Passes the change code to the activity unchanged.
        LocationSelectActivity.requestHideConfirm(activity, code);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        // Called repeatedly while the map moves, so the activity's stored status tracks the latest
        // camera state.
        LocationSelectActivity.setMapStatus(activity, status);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        LocationSelectActivity.requestShowConfirm(activity);
    }
}
