/*
 * Drives the main screen. onCreate registers for events, builds a LocationHelper and applies any
 * stored position to API requests, and onStart asks for a fresh fix and for phone-state and
 * storage permissions. A fix is saved through LocationService, while a failed fix or
 * onPermissionDenied() falls back to reportLocation. Tagged events switch pages or end the welcome
 * view.
 */
package app.discount.presenter;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.Subscribe;

import com.baidu.location.Address;
import com.baidu.mapapi.model.LatLng;
import com.module.discount.service.UpdateService;

import app.common.LocationHelper;
import app.common.OrderTexts;
import app.common.TaggedValue;

import app.contract.WelcomeContract;

import app.event.EventTracker;

import app.http.ApiClient;

import java.util.HashMap;
import java.util.Map;

import app.discount.api.LocationService;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.ThreadMode;

import mvp.ComponentLifecycle;
import permission.PayCallbacks;
import app.permission.PermissionDialog;

public class MainPresenter extends BaseMvpPresenter<LocationService, WelcomeContract.WelcomeView>
        implements WelcomeContract.WelcomePresenter, ComponentLifecycle, LocationHelper.LocationCallback,
        PayCallbacks {

    /**
     * Time of the last back press that showed the toast; 0 means none yet, so the first press
     * always takes the toast branch.
     */
    public long pressTime = 0;
    public LocationHelper locator;

    @Override
    @NonNull
    public LocationService createModel() {
        return new LocationService();
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);

        // onDestroy releases this helper without a null check, so onCreate must run before
        // onDestroy.
        locator = new LocationHelper(view.getContext());
        locator.setOnLocationListener(this);
        reportLocation();
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
        locator.release();
    }

    @Override
    public void onStart() {
        // The view must be an AppCompatActivity; any other view type makes this cast throw.
        AppCompatActivity activity = (AppCompatActivity) view;
        locator.requestLocation(activity);
        PermissionDialog.Builder builder = new PermissionDialog.Builder(activity);
        // setCallbacks(this) makes onPermissionGranted run once the permissions are granted.
        builder.setPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallbacks(this)
                .setMessage(2131755467);
        builder.show();
    }

    @Override
    public void onLocationReceived(LatLng latLng, Address address) {
        model.saveCurrentLocation(address.city, latLng, new ProgressCallback(this));
    }

    @Override
    public void onLocationFailed() {
        reportLocation();
    }

    @Override
    public void onPermissionDenied() {
        reportLocation();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The update check runs only after the permissions are granted and OrderTexts reports a
        // first launch.
        if (OrderTexts.isFirstLaunch()) {
            UpdateService.checkForUpdate(view.getContext());
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermissions) {
        // Without these permissions the update check is skipped; nothing else waits for them.
    }

    // A second back press within two seconds closes the screen.
    @Override
    public void loadWelcome() {
        // Example: with pressTime 0, a press at t=10000 shows the toast and stores 10000. A press
        // at 11500 gives 1500, not over 2000, so it finishes. A press at exactly 12000 also
        // finishes.
        if (System.currentTimeMillis() - pressTime > 2000L) {
            view.showToast(2131755175);
            pressTime = System.currentTimeMillis();
        } else {
            view.finish();
        }
    }

    /**
     * Runs on the main thread. Events without either tag are ignored, and a page switch needs an
     * Integer payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(TaggedValue tagValue) {
        if (tagValue.hasTag("TAG_MAIN_FRAGMENT_SWITCH")) {
            view.showPage((Integer) tagValue.payload);
        } else if (tagValue.hasTag("TAG_APP_HAS_UPDATE")) {
            view.finishWelcome();
        }
    }

    // Attaches the last known position to all further API requests.
    void reportLocation() {
        LatLng latLng = model.getCurrentLocation();
        // With no stored position nothing is added and TAG_POSITION_SUCCESS is not posted.
        if (latLng != null) {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", String.valueOf(latLng.longitude));
            params.put("latitude", String.valueOf(latLng.latitude));
            ApiClient.getInstance().addParams(params);
            EventTracker.post("TAG_POSITION_SUCCESS");
        }
    }
}
