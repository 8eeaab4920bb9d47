/*
 * Loads location lists for one of two tabs, chosen by the ARG_POSITION argument. Tab 0 loads every
 * location. Any other tab searches using cityInfo, by coordinates or by region name, and asks for
 * a fresh fix when neither is set. Location fixes from LocationHelper, city picks, and share or
 * praise results arrive through listener callbacks and tagged events. These update cityInfo and
 * post TAG_LOCATION_CHANGED with a label for the current place, and a login reruns the load. Share
 * and praise require a logged-in user and pass a loading dialog to their subscribers.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.LocationHelper;
import app.common.UserManager;
import app.contract.LocationContract;
import app.contract.LocationContract.LocationView;
import app.core.Dismissible;
import app.discount.api.LocationRepository;

import com.baidu.location.Address;
import com.baidu.mapapi.model.LatLng;
import com.module.discount.R;
import com.module.discount.data.bean.CityInfo;
import com.module.discount.data.bean.LocationInfo;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.common.TaggedValue;

import app.event.EventTracker;

public class LocationPresenter extends BaseMvpPresenter<LocationRepository, LocationView>
        implements LocationContract.LocationPresenter {

    /**
     * Created in onCreate, then released and cleared in onDestroy. requestCurrentLocation uses it
     * without a null check, so calls must fall between those two.
     */
    public LocationHelper locationClient;
    /**
     * A single instance kept for the presenter's life and overwritten by city picks and location
     * fixes. What isLbs and isRegion report on it decides which search loadLocationSearch runs.
     */
    public final CityInfo cityInfo = new CityInfo();
    /**
     * 0 selects the all-locations load and any other value the city search; only position 1 reacts
     * to city-selection events.
     */
    public int position;

    @Override
    public void onCreate() {
        EventTracker.register(this);
        // position is read before any load uses it. Registering this presenter as listener routes
        // fixes and failures to the callbacks below.
        position = getView().getArguments().getInt("ARG_POSITION");
        locationClient = new LocationHelper(getView().getContext());
        locationClient.setOnLocationListener(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
        if (locationClient != null) {
            locationClient.release();
            locationClient = null;
        }
        // Pairs with the listener added in onStart.
        UserManager.getInstance().removeOnLoginChangedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(TaggedValue value) {
        // A coordinates pick stores the point and posts the pick's extra text; a region pick
        // stores the city name and posts it. Either way the list reloads under a loading state. A
        // pick that is neither still triggers the reload, with cityInfo unchanged.
        if (position == 1 && value.hasTag("TAG_CITY_SELECTED")) {
            CityInfo city = (CityInfo) value.payload;

            if (city.isLbs()) {
                cityInfo.setLatLng(city.getLatLng());
                EventTracker.post("TAG_LOCATION_CHANGED", city.getExtra());
            } else if (city.isRegion()) {
                cityInfo.setCity(city.getCity());
                EventTracker.post("TAG_LOCATION_CHANGED", city.getCity());
            }

            getView().getStateView().showLoading();
            loadLocationSearch();
        }

        // Checked separately from the city branch, so a shared or praised location is passed to
        // the view on every tab.
        if (value.hasTag("TAG_LOCATION_SHARED_OR_PRAISED")) {
            LocationInfo locationInfo = (LocationInfo) value.payload;
            getView().showLocation(locationInfo);
        }
    }

    @Override
    public void onStart() {
        UserManager.getInstance().addOnLoginChangedListener(this);
        setLocationEnabled(true);
    }

    @Override
    public void setLocationEnabled(boolean enabled) {
        // The flag only controls the loading state; the load runs either way.
        if (enabled) {
            getView().getStateView().showLoading();
        }

        if (position == 0) {
            loadNearbyLocations();
        } else {
            loadLocationSearch();
        }
    }

    @Override
    public void onLocationFailed() {
        // Both failure paths end alike: a toast, the empty message in the state view, and a
        // TAG_LOCATION_CHANGED post with the permission error text as the place label.
        getView().showToast(R.string.error_empty_belong_position);
        getView().getStateView().showEmptyMessage(R.string.msg_view_location_empty);
        EventTracker.post("TAG_LOCATION_CHANGED", getView().getContext().getString(R.string.error_permission_location));
    }

    @Override
    public void onPermissionDenied() {
        getView().showToast(R.string.error_permission_location);
        getView().getStateView().showEmptyMessage(R.string.msg_view_location_empty);
        EventTracker.post("TAG_LOCATION_CHANGED", getView().getContext().getString(R.string.error_permission_location));
    }

    @Override
    public void onLogin() {
        setLocationEnabled(true);
    }

    @Override
    public void onLogout() {
        // do nothing
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void onLocationReceived(LatLng latLng, Address address) {
        // A new fix overwrites the stored coordinates, announces the city name and reloads the
        // current tab.
        cityInfo.setLatLng(latLng);
        EventTracker.post("TAG_LOCATION_CHANGED", address.city);
        setLocationEnabled(true);
    }

    @Override
    public void onLocationSelected(LocationInfo shop) {
        if (!UserManager.getInstance().isLoggedIn()) {
            getView().navigateToLogin();
            return;
        }
        // The dialog handle and the chosen shop go to the subscriber, tying the share result to
        // this shop.
        Dismissible dismissible = getView().showLoading();
        getModel().shareLocation(getView().getContext(), shop.getLbs().getCompanyName(),
                shop.getLbs().getAddress(), shop.getLbs().getId(),
                new LocationVisibilitySubscriber(this, dismissible, shop));
    }

    @Override
    public void requestCurrentLocation() {
        // The view must be a Fragment or the cast fails. The current-position label is posted as
        // soon as the request starts, before any fix arrives.
        locationClient.requestLocation((Fragment) getView());
        EventTracker.post("TAG_LOCATION_CHANGED", getView().getContext().getString(R.string.error_empty_current_position));
    }

    @Override
    public void praiseLocation(LocationInfo location) {
        if (!UserManager.getInstance().isLoggedIn()) {
            getView().navigateToLogin();
            return;
        }
        Dismissible dismissible = getView().showLoading();
        String phone = UserManager.getInstance().getUserId();
        getModel().updateLocationStatus(phone, location.getLbs().getId(),
                new LocationShareSubscriber(this, dismissible, location));
    }

    @Override
    @NonNull
    public LocationRepository createModel() {
        return new LocationRepository();
    }

    private void loadNearbyLocations() {
        // Tab 0 uses a separate callback class from the search, but both drive the same state
        // view.
        LbsLocationCallback nearbyLocationsCallback = new LbsLocationCallback(this, getView());
        getModel().getAllLocations(nearbyLocationsCallback);
    }

    private void loadLocationSearch() {
        RegionLocationCallback searchCallback = new RegionLocationCallback(this, getView());

        if (cityInfo.isLbs()) {
            getModel().getLocationsNearby(cityInfo.getLatLng(), searchCallback);
        } else if (cityInfo.isRegion()) {
            getModel().getLocationsByKeyword(cityInfo.getCity(), searchCallback);
        } else {
            // With neither coordinates nor a region, this asks for a fix. onLocationReceived then
            // stores the coordinates and calls setLocationEnabled, so this method runs again with
            // them in cityInfo.
            requestCurrentLocation();
        }
    }
}
