/*
 * Drives an address-list screen. It loads the current user's addresses through
 * AddressListRepository, with results handled by AddressListCallback. It updates the view directly
 * when tagged add or edit events arrive, and removes an address through AddressSaveCallback.
 * onCreate registers with EventTracker and reads the choice flag from the intent, and onDestroy
 * unregisters, so event handling is paired with that lifecycle.
 */
package app.discount.presenter;

import app.contract.AddressListContract;

import app.core.Dismissible;

import app.common.UserManager;

import app.discount.api.AddressListRepository;

import app.event.EventTracker;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Address;

import mvp.BaseMvpPresenter;

import app.common.TaggedValue;
import org.greenrobot.eventbus.Subscribe;

public class AddressListPresenter extends BaseMvpPresenter<AddressListRepository,
        AddressListContract.AddressListView> implements AddressListContract.AddressListPresenter {
    public boolean isChoiceAddress;

    @NonNull
    @Override
    public AddressListRepository createModel() {
        return new AddressListRepository();
    }

    @Override
    public void onStart() {
        setManaging(true);
    }

    @Override
    public void setManaging(boolean loading) {
        // The loading indicator appears only when asked for, so a call with false reloads the list
        // without it.
        if (loading)
            view.getStateView().showLoading();

        String userId = UserManager.getInstance().getUserId();
        model.loadAddresses(userId, new AddressListCallback(this, view));
    }

    @Subscribe
    public void onAddressChanged(TaggedValue tag) {
        if (tag.hasTag("TAG_ADD_ADDRESS_SUCCEED")) {
            view.getStateView().showContent();
            // The payload is cast to Address, so an event with either tag must carry an Address or
            // a ClassCastException follows.
            view.showAddress((Address) tag.payload);
        } else if (tag.hasTag("TAG_EDIT_ADDRESS_SUCCEED")) {
            view.showEdit((Address) tag.payload);
        }
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);
        isChoiceAddress = view.getIntent().getBooleanExtra("INTENT_CHOICE_ADDRESS", false);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public boolean isSelectMode() {
        return isChoiceAddress;
    }

    @Override
    public void onSelect(Address address) {
        // The loading handle and the address go into the callback, and on a successful response it
        // is this address that the view is told was deleted.
        Dismissible dismissible = view.showLoading();
        model.removeAddress(address.getId(), new AddressSaveCallback(this,
                dismissible, address));
    }
}
