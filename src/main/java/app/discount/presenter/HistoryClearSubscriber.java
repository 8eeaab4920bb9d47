/*
 * When HistoryPresenter's clear request succeeds, passes null to the view's showHistories.
 */
package app.discount.presenter;

import app.contract.HistoryContract;
import app.core.subscriber.BooleanCallback;

public class HistoryClearSubscriber extends BooleanCallback {

    public final HistoryPresenter presenter;

    public HistoryClearSubscriber(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.view.showHistories(null);
    }
}
