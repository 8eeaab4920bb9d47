/*
 * Edits or creates a stock address. onStart reads the intent to choose between editing a passed
 * address and filling a new one, then asks LocationHelper for a position. A device fix or a map
 * pick posted as TAG_LOCATION_SELECTED writes province, city, district and coordinates into the
 * shared address. onStockAddressLoaded checks that address and saves it through
 * StockAddressService, and publishResult posts it as an event for the waiting screen.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.Subscribe;

import com.baidu.location.Address;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.module.discount.data.bean.StockAddress;

import app.common.LocationHelper;
import app.common.TaggedValue;
import app.common.UserManager;

import app.contract.StockAddressContract;

import app.core.Dismissible;

import app.event.EventTracker;

import java.util.Locale;

import app.discount.api.StockAddressService;

import mvp.BaseMvpPresenter;

import app.util.StringUtils;

public class StockAddressEditPresenter extends BaseMvpPresenter<StockAddressService, StockAddressContract.StockAddressView>
        implements StockAddressContract.StockAddressPresenter {

    /**
     * True when the intent carried an address; it makes publishResult post the edit event instead
     * of the add event.
     */
    public boolean editing;
    /**
     * Set from INTENT_CHOICE_ADDRESS; when true, publishResult posts TAG_STOCK_ADDRESS_RESULT
     * instead of a list update.
     */
    public boolean choosing;

    public LocationHelper locator;
    /**
     * The one instance that location callbacks fill and that is saved and published; it is never
     * null after onStart.
     */
    public StockAddress address;

    @Override
    @NonNull
    public StockAddressService createModel() {
        return new StockAddressService();
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);

        locator = new LocationHelper(view.getContext());
        locator.setOnLocationListener(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
        if (locator != null) {
            locator.release();
            // Clearing the field lets a second onDestroy skip release.
            locator = null;
        }
    }

    @Override
    public void onStart() {
        Intent intent = view.getIntent();
        choosing = intent.getBooleanExtra("INTENT_CHOICE_ADDRESS", false);
        address = intent.getParcelableExtra("INTENT_ADDRESS");
        if (address != null) {
            editing = true;
            view.showStockAddressError(2131755177);
            view.showStockAddress(address);
        } else {
            editing = false;
            view.showStockAddressError(2131755037);
            address = new StockAddress();
        }
        onStockAddressFailed();
    }

    @Override
    public void onStockAddressFailed() {
        view.showStockAddressEmpty();
        // The cast requires the view to be an AppCompatActivity, and onCreate must have built the
        // locator.
        locator.requestLocation((AppCompatActivity) view);
    }

    /**
     * Registered without a thread mode, so EventBus calls this on the posting thread. A map pick
     * reuses onLocationReceived, so it fills the address exactly like a device fix.
     */
    @Subscribe
    public void onLocationChanged(TaggedValue event) {
        if (event.hasTag("TAG_LOCATION_SELECTED")) {
            ReverseGeoCodeResult result = (ReverseGeoCodeResult) event.payload;
            ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
            Address address = new Address.Builder().province(component.province)
                    .city(component.city).district(component.district).build();
            onLocationReceived(result.getLocation(), address);
        }
    }

    @Override
    public void onLocationReceived(LatLng latLng, Address address) {
        // The parameter shadows the field, so this.address is the stored address and address is
        // the incoming location.
        this.address.setLongitude(latLng.longitude);
        this.address.setLatitude(latLng.latitude);
        this.address.setProvince(address.province);
        this.address.setCity(address.city);
        this.address.setDistrict(address.district);
        // The parts are joined with no separator; for example, province "A", city "B" and district
        // "C" give "ABC".
        view.showStockAddressName(String.format(Locale.getDefault(),
                "%s%s%s", address.province, address.city, address.district));
    }

    @Override
    public StockAddress getStockAddress() {
        return address;
    }

    @Override
    public void onStockAddressLoaded() {
        // Called before the check, so it runs even when the save is refused below.
        view.showStockAddressLoading();
        if (!isAddressComplete(address)) {
            view.showToast(2131755563);
            return;
        }
        String shopId = UserManager.getInstance().getShopId();
        Dismissible dismissible = view.showLoading();
        model.saveStockAddress(shopId, address, new StockAddressSaveCallback(this, dismissible));
    }

    @Override
    public void onLocationFailed() {
        view.showToast(2131755575);
        view.showStockAddressRetry();
    }

    @Override
    public void onPermissionDenied() {
        view.showToast(2131755574);
        view.showStockAddressRetry();
    }

    /**
     * City, district and coordinates are not checked; only the name, province and address text are
     * required.
     */
    private boolean isAddressComplete(StockAddress address) {
        return isNotBlank(address.getStockName())
                && isNotBlank(address.getProvince())
                && isNotBlank(address.getStockAddress());
    }

    private boolean isNotBlank(String text) {
        return !StringUtils.isBlank(text);
    }

    // Picking an address for another screen reports a result; otherwise the list is told about the change.
    void publishResult() {
        if (choosing) {
            EventTracker.post("TAG_STOCK_ADDRESS_RESULT", address);
        } else {
            EventTracker.post(editing
                    ? "TAG_EDIT_STOCK_ADDRESS_SUCCEED"
                    : "TAG_ADD_STOCK_ADDRESS_SUCCEED", address);
        }
    }
}
