/*
 * Keeps the user's current city name and map coordinates in AppPreferences. saveCurrentLocation
 * writes both values, storing the LatLng as JSON, and getCurrentLocation parses that JSON back
 * into a LatLng.
 */
package app.discount.api;

import contract.LocationApi;

import com.baidu.mapapi.model.LatLng;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.ObservableOnSubscribe;

import app.common.AppPreferences;
import app.common.JsonUtils;

public class LocationService extends DisposableStore implements LocationApi {
    @Override
    public void saveCurrentLocation(String address, LatLng latLng, Observer<Boolean> callback) {
        this.toSingle((ObservableOnSubscribe<Boolean>) emitter -> {
            AppPreferences.getInstance().putString2("KEY_CURRENT_CITY", address);
            // Only the result of the second write is emitted, so the observer's Boolean reflects
            // the coordinate write and not the city write.
            emitter.onNext(AppPreferences.getInstance().putString2("KEY_CURRENT_LOCATION", JsonUtils.toJson(latLng)));
        }).subscribe(new ObserverAdapter(1, callback));
    }

    @Override
    public LatLng getCurrentLocation() {
        final String content = AppPreferences.getInstance().getString("KEY_CURRENT_LOCATION");
        // A missing key and JSON that fails to parse both yield null, so callers must handle null
        // rather than an exception.
        if (content != null) {
            try {
                return JsonUtils.parse(content, LatLng.class);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
