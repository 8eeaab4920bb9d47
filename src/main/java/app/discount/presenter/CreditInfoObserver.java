package app.discount.presenter;

import com.module.discount.data.bean.CreditInfo;

import subscriber.BaseSubscriber;

import app.view.ToastView;

/**
 * Passes credit info, or the error, to the presenter's view. The toast view goes to BaseSubscriber.
 */
public class CreditInfoObserver extends BaseSubscriber<CreditInfo> {

    public final CreditPresenter presenter;

    public CreditInfoObserver(CreditPresenter presenter, ToastView toast) {
        super(toast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CreditInfo info) {
        presenter.getView().showCreditInfo(info);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().stopRefreshing();
    }
}
