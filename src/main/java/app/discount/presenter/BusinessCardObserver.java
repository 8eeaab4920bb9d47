package app.discount.presenter;

import app.contract.CompanyCaseContract;
import com.module.discount.data.bean.BusinessCard;

import app.discount.exception.ApiException;

import mvp.Observer;

/**
 * Loads the business card for BusinessCardPresenter and sets which buttons the view shows.
 */
public class BusinessCardObserver implements Observer<BusinessCard> {
    public final BusinessCardPresenter presenter;

    public BusinessCardObserver(BusinessCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BusinessCard d) {
        // The card is stored first, because BusinessCardSaveSubscriber later copies the saved id
        // onto this stored card.
        BusinessCardPresenter.setBusinessCard(presenter, d);
        ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForContent(presenter)).getStateView().showContent();
        ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForCard(presenter)).showCard(d);
        ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForButtons(presenter)).setButtonsVisible(false, true, false);
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException still shows the content, with the button set (true, false, false)
        // instead of the error state. Any other throwable goes to the error state.
        if (e instanceof ApiException) {
            ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForMissingButtons(presenter)).setButtonsVisible(true, false, false);
            ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForMissingContent(presenter)).getStateView().showContent();
        } else {
            ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForError(presenter)).showError(
                    ((CompanyCaseContract.CompanyCaseView) BusinessCardPresenter.getViewForErrorState(presenter)).getStateView(), e);
        }
    }
}
