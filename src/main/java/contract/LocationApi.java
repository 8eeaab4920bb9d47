/*
 * Current-location data source. saveCurrentLocation reports through a Boolean Observer, while
 * getCurrentLocation returns a LatLng directly.
 */
package contract;

import com.baidu.mapapi.model.LatLng;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 当前位置上报的数据源。
 */
public interface LocationApi extends DisposableCollection<Disposable> {
    void saveCurrentLocation(String address, LatLng latLng, Observer<Boolean> callback);

    LatLng getCurrentLocation();
}
