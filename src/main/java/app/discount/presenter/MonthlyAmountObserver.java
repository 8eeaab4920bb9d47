/*
 * Shows monthly order amounts loaded for UserDetailPresenter. A non-empty list switches the state
 * view to content before the list is passed on, an empty list shows the empty state, and a failure
 * is shown on the state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.MonthlyOrderAmount;

import java.util.List;

import subscriber.BaseSubscriber;

import app.view.ToastView;

public class MonthlyAmountObserver extends BaseSubscriber<List<MonthlyOrderAmount>> {

    public final UserDetailPresenter presenter;

    public MonthlyAmountObserver(UserDetailPresenter presenter, ToastView toast) {
        super(toast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<MonthlyOrderAmount> result) {
        // The list is shown in the order received, without sorting.
        if (!result.isEmpty()) {
            presenter.getView().getStateView().showContent();
            presenter.getView().showMonthlyOrderAmounts(result);
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(presenter.getView()
                .getStateView(), t);
    }
}
