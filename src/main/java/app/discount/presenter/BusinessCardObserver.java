/*
 * Receives the result of loading a business card for BusinessCardPresenter. A card is stored on
 * the presenter through its static setter, then shown with the (false, true, false) button set;
 * errors are split by type.
 */
package app.discount.presenter;

import app.contract.CompanyCaseContract;
import com.module.discount.data.bean.BusinessCard;

import app.discount.exception.ApiException;

import mvp.Observer;

public class BusinessCardObserver implements Observer<BusinessCard> {
    public final BusinessCardPresenter presenter;

    public BusinessCardObserver(BusinessCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BusinessCard d) {
        BusinessCardPresenter.setBusinessCard(presenter, d);
        presenter.view.getStateView().showContent();
        presenter.view.showCard(d);
        presenter.view.setButtonsVisible(false, true, false);
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException does not reach the error screen: the content state comes back with the
        // (true, false, false) button set. Any other throwable is shown through the state view.
        if (e instanceof ApiException) {
            presenter.view.setButtonsVisible(true, false, false);
            presenter.view.getStateView().showContent();
        } else {
            presenter.view.showError(
                    presenter.view.getStateView(), e);
        }
    }
}
