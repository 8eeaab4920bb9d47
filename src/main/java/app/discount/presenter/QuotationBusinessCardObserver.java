/*
 * Shows a fetched BusinessCard by passing it straight to QuotationSubmitPresenter's view through
 * showCard. The presenter's view field is read when the card arrives, not when this observer is
 * built.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import com.module.discount.data.bean.BusinessCard;

public class QuotationBusinessCardObserver extends BaseSubscriber<BusinessCard> {

    private final QuotationSubmitPresenter presenter;

    public QuotationBusinessCardObserver(QuotationSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the fetched business card. Error handling is left to BaseSubscriber.
     */
    @Override
    public void onNext(BusinessCard businessCard) {
        presenter.view.showCard(businessCard);
    }
}
