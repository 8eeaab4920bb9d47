/*
 * Drives a city selection screen: on start it requests the city list through CitiesRepository and
 * asks LocationHelper for the current position. CitiesSubscriber fills the cities field that
 * searchCities filters, and onLocationReceived records the located point and the city name. When
 * the user picks a city or confirms the located one, onCitySelected posts a CityInfo under
 * "TAG_CITY_SELECTED" and finishes the view. A picked city is also saved to a recent list in
 * AppPreferences. onCreate must run before onStart, because startLocating uses the locator that
 * onCreate creates.
 */
package app.discount.presenter;

import app.common.AppPreferences;
import app.common.JsonUtils;
import app.common.LocationHelper;
import app.contract.CityContract;
import app.discount.api.CitiesRepository;
import app.event.EventTracker;
import app.util.StringUtils;

import com.baidu.location.Address;
import com.baidu.mapapi.model.LatLng;
import com.module.discount.data.bean.CityInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import mvp.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPresenter extends BaseMvpPresenter<CitiesRepository, CityContract.CityView>
        implements CityContract.CityPresenter, LocationHelper.LocationCallback {

    /**
     * Exists only between onCreate and onDestroy; onDestroy releases it and sets it to null.
     */
    public LocationHelper locator;
    /**
     * Null until the cities request returns a non-empty result; searchCities does nothing before
     * then.
     */
    public List<String> cities;

    /**
     * Point from the last location fix; cleared when the user picks a city by name, so
     * onCitySelected then sends the name instead of coordinates.
     */
    public LatLng latLng;
    /**
     * Holds either the located city or the last picked one; it is sent as the extra next to
     * coordinates, or alone as the city.
     */
    public String cityName;

    /**
     * Static setter that CitiesSubscriber uses to store the loaded list; it returns the same list.
     */
    public static List setCities(CitySelectPresenter presenter, List cities) {
        presenter.cities = cities;
        return cities;
    }

    @Override
    public void onCreate() {
        locator = new LocationHelper(view.getContext());
        locator.setOnLocationListener(this);
    }

    @Override
    public void onStart() {
        loadCities();
        startLocating();
    }

    @NonNull
    @Override
    public CitiesRepository createModel() {
        return new CitiesRepository();
    }

    @Override
    public void onDestroy() {
        if (locator != null) {
            locator.release();
            locator = null;
        }
    }

    @Override
    public void startLocating() {
        view.showLocating();
        // The view is cast to AppCompatActivity here, so this presenter needs a view that is an
        // activity.
        locator.requestLocation((AppCompatActivity) view);
    }

    @Override
    public void loadCities() {
        model.getCities(new CitiesSubscriber(this));
    }

    @Override
    public void onLocationReceived(LatLng latLng, Address address) {
        this.latLng = latLng;
        cityName = address.city;
        view.showCityName(cityName);
    }

    @Override
    public void onPermissionDenied() {
        view.showToast(2131755575);
        view.showLocationFailed();
    }

    @Override
    public void onLocationFailed() {
        view.showToast(2131755574);
        view.showLocationFailed();
    }

    @Override
    public void onCitySelected(String city) {
        // A non-null city replaces cityName and clears latLng, so the event carries only the name.
        // A null city confirms the located result: with a fix it sends the LatLng plus cityName as
        // extra, and with no fix and no name it posts an empty CityInfo.
        if (city != null) {
            cityName = city;
            latLng = null;
            saveRecentCity(city);
        }
        CityInfo cityInfo = new CityInfo();
        if (latLng != null) {
            cityInfo.setLatLng(latLng);
            cityInfo.setExtra(cityName);
        } else if (cityName != null) {
            cityInfo.setCity(cityName);
        }
        EventTracker.post("TAG_CITY_SELECTED", cityInfo);
        view.finish();
    }

    @Override
    public void searchCities(String key) {
        if (cities != null) {
            List<String> results = new ArrayList<>();
            // A null or empty key shows every city. Otherwise String.contains keeps names holding
            // the key anywhere and is case-sensitive. The view always gets a new list, never the
            // field itself.
            if (!StringUtils.isEmpty(key)) {
                for (String city : cities) {
                    if (city.contains(key)) results.add(city);
                }
            } else {
                results.addAll(cities);
            }
            view.showCities(results);
        }
    }

    // Moves the city to the front and keeps at most three recent cities
    private void saveRecentCity(String city) {
        String json = AppPreferences.getInstance().getString("KEY_CITIES_RECENT");
        List<String> recentCities;
        if (json != null) {
            // The missing-key case starts from an empty list; the TypeToken supplies the generic
            // List<String> type that Gson needs to parse the JSON.
            recentCities = JsonUtils.parse(json, new RecentCitiesTypeToken(this).getType());
        } else {
            recentCities = new ArrayList<>();
        }
        // For example, stored [A, B, C] with B picked becomes [B, A, C], and with D picked becomes
        // [D, A, B], because the new entry pushes the list to four and subList keeps the first
        // three.
        if (recentCities.contains(city)) {
            recentCities.remove(city);
            recentCities.add(0, city);
        } else {
            recentCities.add(0, city);
            if (recentCities.size() > 3) {
                recentCities = recentCities.subList(0, 3);
            }
        }
        AppPreferences.getInstance().putString2("KEY_CITIES_RECENT", JsonUtils.toJson(recentCities));
    }
}
