/*
 * Collects and saves a location record. One LbsInfo object is filled from the intent, from device
 * location fixes, from map selections received as tagged events and from form input, then checked
 * and saved through LbsInfoService, with LbsInfoCallback handling the reply. onStart sets
 * choiceMode and hasLbsInfo, which steer what the callback does. onCreate creates the
 * LocationHelper and registers for events, and onDestroy releases both, so startLocate relies on
 * running between them.
 */
package app.discount.presenter;

import app.contract.LbsSelectContract;

import app.common.LocationHelper;
import app.util.StringUtils;
import app.common.UserManager;

import app.core.Dismissible;

import app.discount.api.LbsInfoService;

import app.event.EventTracker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.Address;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.module.discount.data.bean.LbsInfo;

import android.content.Intent;

import java.util.Locale;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.common.TaggedValue;

public class LocationPickPresenter extends BaseMvpPresenter<LbsInfoService,
        LbsSelectContract.LbsSelectView> implements LbsSelectContract.LbsSelectPresenter {
    /**
     * The field is final, so every path writes into the one instance that getLocation returns and
     * the callback reads.
     */
    public final LbsInfo lbsInfo = new LbsInfo();
    public LocationHelper locationClient;
    public boolean hasLbsInfo;
    public boolean choiceMode;

    private boolean isNotBlank(String value) {
        return !StringUtils.isBlank(value);
    }

    @Override
    public void onPermissionDenied() {
        // A denied permission shows a message and asks again, while a failed location fix only
        // asks again.
        view.showToast(2131755575);
        view.requestPermission();
    }

    @Override
    public void onLocationFailed() {
        view.requestPermission();
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);

        locationClient = new LocationHelper(view.getContext());
        locationClient.setOnLocationListener(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);

        if (locationClient != null) {
            locationClient.release();
            locationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(TaggedValue tag) {
        if (tag.hasTag("TAG_LOCATION_SELECTED")) {
            ReverseGeoCodeResult result = (ReverseGeoCodeResult) tag.payload;
            // A map selection replaces only the location and address, so province and city keep
            // whatever the last device fix or the intent copy set.
            lbsInfo.setLocation(result.getLocation());
            lbsInfo.setAddress(result.getAddress());
            view.showMessage(result.getAddress());
        } else if (tag.hasTag("TAG_CLAIM_LOCATION_CANCEL")) {
            // A cancelled claim resubmits the current info through setLocating with true.
            setLocating(true);
        } else if (tag.hasTag("TAG_CLAIM_LOCATION_SUCCEED")) {
            view.finish();
        }
    }

    @NonNull
    @Override
    public LbsInfoService createModel() {
        return new LbsInfoService();
    }

    @Override
    public void onStart() {
        Intent intent = view.getIntent();
        choiceMode = intent.getBooleanExtra("INTENT_LBS_CHOICE", false);
        LbsInfo lbsInfo = intent.getParcelableExtra("INTENT_LBS_INFO");
        if (lbsInfo != null) {
            // Copying into the existing instance keeps the final field shared, and automatic
            // locating runs only when the intent carried no info.
            this.lbsInfo.copy(lbsInfo);
            view.showLocation(this.lbsInfo);
            hasLbsInfo = true;
        } else {
            hasLbsInfo = false;
        }

        if (!hasLbsInfo) {
            startLocate();
        }
    }

    @Override
    public void onLocationReceived(LatLng location, Address address) {
        lbsInfo.setLongitude(location.longitude);
        lbsInfo.setLatitude(location.latitude);
        lbsInfo.setProvince(address.province);
        lbsInfo.setCity(address.city);

        // The parts are joined with no separator, and String.format writes a null part as the text
        // "null".
        String addressStr = String.format(Locale.getDefault(), "%s%s%s%s%s",
                address.province, address.city, address.district, address.street,
                address.streetNumber);
        lbsInfo.setAddress(addressStr);

        view.showMessage(addressStr);
    }

    @Override
    public void startLocate() {
        // The view is cast to AppCompatActivity, so this presenter needs a view that is an
        // activity.
        locationClient.requestLocation((AppCompatActivity) view);
    }

    @Override
    public LbsInfo getLocation() {
        return lbsInfo;
    }

    @Override
    public void setLocating(boolean locating) {
        // The locating UI is hidden before validation, so it is hidden even when the save is
        // refused.
        view.hideLocating();

        if (!isInfoComplete(lbsInfo)) {
            view.showToast(2131755563);
            return;
        }

        String userId = UserManager.getInstance().getUserId();
        Dismissible dismissible = view.showLoading();
        model.saveLbsInfo(userId, lbsInfo, locating,
                new LbsInfoCallback(this, dismissible));
    }

    private boolean isInfoComplete(LbsInfo info) {
        // Province and city are set only by a device fix or the intent copy, so info chosen only
        // on the map, with neither of those, fails this check.
        return isNotBlank(info.getCompanyName()) &&
                isNotBlank(info.getMainBusiness()) &&
                isNotBlank(info.getContacts()) &&
                isNotBlank(info.getContactPhone()) &&                   // 联系方式
                isNotBlank(info.getProvince()) && isNotBlank(info.getCity()); // 地址定位成功
    }
}
