/*
 * Drives an address form that either edits an address passed in through the launching Intent or
 * fills in a new one, checks the four required receiver fields, and hands the address to the
 * repository to save. onStart must run before saveAddress, since it sets the address field that
 * saveAddress reads. AddressSaveSubscriber receives the save result and calls back into
 * saveLocally, which posts one of three event tags chosen from chooseAddress and isEdit.
 */
package app.discount.presenter;

import app.core.Dismissible;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Address;

import mvp.BaseMvpPresenter;

import app.common.UserManager;
import app.contract.AddressEditContract;
import app.discount.api.AddressEditRepository;
import app.util.StringUtils;

import app.event.EventTracker;

public class AddressEditPresenter extends BaseMvpPresenter<AddressEditRepository, AddressEditContract.AddressEditView>
        implements AddressEditContract.AddressEditPresenter {

    // Used for both adding a new address and updating an existing address
    public Address address;
    /**
     * Read from INTENT_CHOICE_ADDRESS; when true, a successful save posts TAG_ADDRESS_RESULT
     * instead of the add or edit tag.
     */
    public boolean chooseAddress;
    public boolean isEdit;

    @NonNull
    @Override
    public AddressEditRepository createModel() {
        return new AddressEditRepository();
    }

    @Override
    public final Address getAddress() {
        return address;
    }

    @Override
    public void saveAddress() {
        view.showSaveSuccess();
        // An incomplete address stops here, before any loading dialog or request; otherwise the
        // dialog handle goes to the subscriber's base class.
        if (!isAddressComplete(address)) {
            view.showToast(2131755563);
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        Dismissible dialog = view.showLoading();
        model.saveAddress(userId, address, new AddressSaveSubscriber(this, dialog));
    }

    @Override
    public void onStart() {
        Intent intent = view.getIntent();
        chooseAddress = intent.getBooleanExtra("INTENT_CHOICE_ADDRESS", false);
        address = intent.getParcelableExtra("INTENT_ADDRESS");
        // A parcelable address in the Intent means edit mode; without one a blank Address is
        // created, so later calls never see a null address.
        if (null != address) {
            isEdit = true;
            // Update data
            view.showMessageRes(2131755177);
            view.showAddress(address);
        }
        else {
            isEdit = false;
            // Save new data
            view.showMessageRes(2131755037);
            address = new Address();
        }
    }

    private boolean isAddressComplete(Address address) {
        // Name, phone, province and street address must each be non-blank; for example, a form
        // with every field filled but an empty phone fails, and the save stops.
        return StringUtils.isNotBlank(address.getReceiverName())
                && StringUtils.isNotBlank(address.getReceiverPhone())
                && StringUtils.isNotBlank(address.getReceiverProvince())
                && StringUtils.isNotBlank(address.getReceiverAddress());
    }

    void saveLocally() {
        if (chooseAddress) {
            EventTracker.post("TAG_ADDRESS_RESULT", address);
        }
        else {
            // With chooseAddress false, an edited address posts TAG_EDIT_ADDRESS_SUCCEED and a new
            // one posts TAG_ADD_ADDRESS_SUCCEED.
            EventTracker.post(isEdit ? "TAG_EDIT_ADDRESS_SUCCEED" : "TAG_ADD_ADDRESS_SUCCEED", address);
        }
    }
}
