/*
 * Fills the quotation list of UserQuotationListPresenter. A non-empty list switches to the content
 * state and is shown, an empty list switches to the empty state without touching the shown list,
 * and a failure goes to the state view's error display.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import app.contract.QuotationListContract;
import com.module.discount.data.bean.QuotationInfo;

import java.util.List;

public class QuotationListSubscriber extends BaseSubscriber<List<QuotationInfo>> {
    public final UserQuotationListPresenter presenter;

    public QuotationListSubscriber(UserQuotationListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<QuotationInfo> data) {
        if (!data.isEmpty()) {
            presenter.view.getStateView().showContent();
            presenter.view.showQuotations(data);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(
                presenter.view.getStateView(), e);
    }
}
