/*
 * Handles the reply to saving a stock address for StockAddressEditPresenter. On success it copies
 * any returned id into the presenter's address and notifies the view and the presenter. In
 * choosing mode it also finishes any open address list activity. Otherwise it shows the server's
 * message or a fixed failure toast.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.ActivityStack;
import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.StockAddress;
import com.module.discount.ui.activities.StockAddressesActivity;

public class StockAddressSaveCallback extends BaseSubscriber<SimpleResponse> {

    public final StockAddressEditPresenter presenter;

    public StockAddressSaveCallback(StockAddressEditPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            Object result = response.getResult();
            // The id is copied only when the result is a StockAddress; any other result leaves the
            // address's current id unchanged.
            if (result instanceof StockAddress) {
                presenter.getStockAddress().setId(((StockAddress) result).getId());
            }
            presenter.getView().showToast(R.string.address_save_successful);
            // The toast, the view callback and publishResult all run before any address list is
            // closed below.
            presenter.getView().hideStockAddress();
            presenter.publishResult();

            // When choosing an address, the address list is closed as well
            if (presenter.choosing && ActivityStack.getInstance().containsClass(StockAddressesActivity.class)) {
                ActivityStack.getInstance().finishByClass(new Class[]{StockAddressesActivity.class});
            }
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.address_save_failed);
    }
}
