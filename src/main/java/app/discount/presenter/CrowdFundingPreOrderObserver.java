/*
 * Passes a loaded crowdfunding pre-order, together with the presenter, to the static
 * PreOrderPresenter.bindCrowdFundingOrder, and shows errors on the view's state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.CrowdFundingPreOrder;

import mvp.Observer;

public class CrowdFundingPreOrderObserver implements Observer<CrowdFundingPreOrder> {
    public final PreOrderPresenter presenter;

    public CrowdFundingPreOrderObserver(PreOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CrowdFundingPreOrder preOrder) {
        PreOrderPresenter.bindCrowdFundingOrder(presenter, preOrder);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
