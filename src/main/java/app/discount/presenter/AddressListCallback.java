/*
 * Handles the result of loading a user's address list for AddressListPresenter. It switches the
 * presenter's state view to content or empty, and sorts the addresses before they are shown.
 * ApiException failures show the empty state, and other failures go to the view's error display.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import app.discount.exception.ApiException;

import com.module.discount.data.bean.Address;

import java.util.Collections;
import java.util.List;

public class AddressListCallback extends BaseSubscriber<List<Address>> {
    public final AddressListPresenter presenter;

    public AddressListCallback(AddressListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Address> addresses) {
        if (!addresses.isEmpty()) {
            presenter.view.getStateView().showContent();
            // The received list is sorted in place by Address's natural ordering, and that same
            // list is then handed to the view.
            Collections.sort(addresses);
            presenter.view.showAddresses(addresses);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e instanceof ApiException) {
            presenter.view.getStateView().showEmpty();
        } else {
            presenter.view.showError(presenter.view.getStateView(), e);
        }
    }
}
