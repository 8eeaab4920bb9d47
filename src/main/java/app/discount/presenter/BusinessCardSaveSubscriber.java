/*
 * Handles the reply to saving a business card. The id the server returns is copied onto the card
 * the BusinessCardPresenter already holds, the returned card is shown, and the buttons switch to
 * the (false, true, true) set.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;
import app.contract.CompanyCaseContract;
import com.module.discount.data.bean.BusinessCard;

public class BusinessCardSaveSubscriber extends BaseSubscriber<BusinessCard> {
    public final BusinessCardPresenter presenter;

    public BusinessCardSaveSubscriber(BusinessCardPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BusinessCard data) {
        // Only the id is copied, so the presenter keeps its own card instance and just gains the
        // saved id.
        BusinessCardPresenter.getBusinessCard(presenter).setId(data.getId());
        presenter.view.showCard(data);
        presenter.view.setButtonsVisible(false, true, true);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755630);
    }
}
