/*
 * Location data source. It finds locations by keyword, lists all of them or those near a LatLng,
 * updates a location's status for a user and shop user, and shares one by id.
 */
package contract;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 位置数据源。
 */
public interface LocationContract extends DisposableCollection<Disposable> {
    void getLocationsByKeyword(String keyword, Observer<List<LocationInfo>> observer);

    void getAllLocations(Observer<List<LocationInfo>> observer);

    void getLocationsNearby(LatLng location, Observer<List<LocationInfo>> observer);

    void updateLocationStatus(String userId, String shopUserId, Observer<SimpleResponse> observer);

    /**
     * The only method here that needs a Context; it reports a Boolean through the Observer.
     */
    void shareLocation(Context context, String title, String content, String locationId, Observer<Boolean> observer);
}
