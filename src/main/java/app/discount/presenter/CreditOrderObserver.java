/*
 * Turns a credit order list result into view calls for CreditOrderPresenter, and sends errors to
 * the state view through showError.
 */
package app.discount.presenter;

import com.module.discount.data.bean.CreditOrder;

import java.util.List;

import mvp.Observer;

public class CreditOrderObserver implements Observer<List<CreditOrder>> {

    public final CreditOrderPresenter presenter;

    public CreditOrderObserver(CreditOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(presenter.getView().getStateView(), e);
    }

    @Override
    public void onNext(List<CreditOrder> list) {
        // Content is shown for both outcomes, so an empty list is reported by showCreditOrderEmpty
        // rather than by the state view's empty state.
        presenter.getView().getStateView().showContent();
        if (!list.isEmpty()) {
            presenter.getView().showCreditOrders(list, presenter.sumUnpaid(list));
        } else {
            presenter.getView().showCreditOrderEmpty();
        }
    }
}
