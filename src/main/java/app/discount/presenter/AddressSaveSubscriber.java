/*
 * Handles the reply to an address save for AddressEditPresenter, reading and writing the
 * presenter's public fields directly. A successful response copies any returned id onto the
 * presenter's address, shows a toast, closes AddressesActivity when the form was opened to choose
 * an address, and posts the result event. An unsuccessful one shows the server's message instead.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.ActivityStack;
import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.ui.activities.AddressesActivity;

public class AddressSaveSubscriber extends BaseSubscriber<SimpleResponse> {

    public final AddressEditPresenter presenter;

    public AddressSaveSubscriber(AddressEditPresenter presenter, Dismissible dialog) {
        super(dialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            Object result = response.getResult();
            // The id is copied only when the result is an Address; any other result leaves the
            // local id unchanged.
            if (result instanceof Address) {
                presenter.address.setId(((Address) result).getId());
            }
            presenter.view.showToast(2131755629);
            // This closing step runs only in choose mode, and only when the activity stack still
            // holds that activity.
            if (presenter.chooseAddress
                    && ActivityStack.getInstance().containsClass(AddressesActivity.class)) {
                ActivityStack.getInstance().finishByClass(new Class<?>[]{AddressesActivity.class});
            }
            presenter.view.showLoading2();
            presenter.saveLocally();
        }
        else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Request errors go to showError with a fixed fallback message resource.
        presenter.view.showError(t, 2131755628);
    }
}
