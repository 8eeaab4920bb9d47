/*
 * Shows the stock addresses loaded by StockAddressListPresenter. A non-empty list gets the content
 * state and is handed to showStockAddressList, an empty one gets the empty state, and a failure
 * goes to showError on the state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.StockAddress;

import java.util.List;

import subscriber.BaseSubscriber;

import app.view.ToastView;

public class StockAddressListObserver extends BaseSubscriber<List<StockAddress>> {

    public final StockAddressListPresenter presenter;

    public StockAddressListObserver(StockAddressListPresenter presenter, ToastView toast) {
        super(toast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<StockAddress> result) {
        // The list is passed on in the order received.
        if (!result.isEmpty()) {
            presenter.getView().getStateView().showContent();
            presenter.getView().showStockAddressList(result);
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(presenter.getView()
                .getStateView(), t);
    }
}
