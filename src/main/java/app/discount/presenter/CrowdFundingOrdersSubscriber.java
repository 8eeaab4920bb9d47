/*
 * Subscriber for CrowdFundingOrdersPresenter's order list request. It switches the state view to
 * content or to empty depending on the list, and routes failures to the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.CrowdFundingOrder;

import java.util.List;

/**
 * Delivers crowdfunding orders to CrowdFundingOrdersPresenter. The view also acts as the ToastView.
 */
public class CrowdFundingOrdersSubscriber extends BaseSubscriber<List<CrowdFundingOrder>> {
    public final CrowdFundingOrdersPresenter presenter;

    public CrowdFundingOrdersSubscriber(CrowdFundingOrdersPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CrowdFundingOrder> list) {
        // The list must be non-null because isEmpty is called on it; an empty list shows the empty
        // state and never reaches showCrowdFundingOrders.
        if (!list.isEmpty()) {
            presenter.view.getStateView().showContent();
            presenter.view.showCrowdFundingOrders(list);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
