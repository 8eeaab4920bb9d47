/*
 * Reports the outcome of the address removal started by AddressListPresenter.onSelect. A
 * successful response shows a fixed message resource and tells the view the held address was
 * deleted. An unsuccessful response shows the server's message, and a thrown failure goes to
 * showError with a fallback message resource.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

public class AddressSaveCallback extends BaseSubscriber<SimpleResponse> {
    public final AddressListPresenter presenter;
    public final Address address;

    public AddressSaveCallback(AddressListPresenter presenter,
                               Dismissible dismissible, Address address) {
        super(dismissible);
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        if (simpleResponse.isSuccessful()) {
            presenter.view.showToast(2131755624);
            presenter.view.showDeleted(address);
        } else {
            presenter.view.showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755623);
    }
}
