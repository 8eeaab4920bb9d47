/*
 * Receives a credit application's info for CreditApplyProgressPresenter. It stores the info on the
 * presenter, shows content, and enables or disables the info action according to the apply status.
 * An error whose message is exactly "redirect" shows an empty state instead of the error display.
 */
package app.discount.presenter;

import com.module.discount.data.bean.CreditApplyInfo;

import mvp.Observer;

public class CreditApplyObserver implements Observer<CreditApplyInfo> {
    public final CreditApplyProgressPresenter presenter;

    public CreditApplyObserver(CreditApplyProgressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CreditApplyInfo info) {
        presenter.view.getStateView().showContent();
        presenter.creditApplyInfo = info;
        presenter.view.showCreditApplyInfoRetry();

        // Only statuses 4 and 0 change the enabled state, and any other status leaves it as it
        // was.
        switch (info.getApplyStatus()) {
            case 4:
                presenter.view.setCreditApplyInfoEnabled(true);
                break;
            case 0:
                presenter.view.setCreditApplyInfoEnabled(false);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        if ("redirect".equals(e.getMessage())) {
            presenter.view.showCreditApplyInfoEmpty();
        } else {
            presenter.view.showError(presenter.view.getStateView(), e);
        }
    }
}
