/*
 * Subscriber for the card deletion started in BankCardListPresenter.deleteCard; its base class
 * receives the Dismissible that came from showLoading.
 */
package app.discount.presenter;

import app.contract.BankCardListContract;
import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;

import subscriber.BaseSubscriber;

/**
 * Handles the result of BankCardListPresenter.deleteCard. It keeps the card so it can be shown
 * once the server accepts the request.
 */
public class BindCardSubscriber extends BaseSubscriber<SimpleResponse> {
    public final BankCard mCard;
    public final BankCardListPresenter presenter;

    public BindCardSubscriber(BankCardListPresenter presenter, Dismissible dismissible,
            BankCard card) {
        super(dismissible);
        this.presenter = presenter;
        this.mCard = card;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        // A response that arrives but is not successful shows the server's message instead; only a
        // successful one shows the fixed toast and passes the kept card to showCard.
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755532);
            ((BankCardListContract.BankCardListView) presenter.view).showCard(mCard);
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Failures reported through BaseSubscriber land here and go to showError with a fixed
        // fallback message id.
        presenter.view.showError(e, 2131755531);
    }
}
