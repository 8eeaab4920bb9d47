package app.discount.presenter;

import app.callback.BaseObserver;
import com.module.discount.data.bean.BusinessCard;

public class BusinessCardObserver2 extends BaseObserver<BusinessCard> {

    private final QuotationSubmitPresenter presenter;

    public BusinessCardObserver2(QuotationSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the fetched business card. Error handling is left to BaseObserver.
     */
    @Override
    public void onNext(BusinessCard businessCard) {
        presenter.view.showCard(businessCard);
    }
}
