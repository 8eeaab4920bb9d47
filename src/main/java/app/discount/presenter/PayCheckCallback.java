package app.discount.presenter;

import app.callback.ApiCallback;
import app.core.Dismissible;

public class PayCheckCallback extends ApiCallback<Integer> {

    private final PayPresenter2 presenter;

    public PayCheckCallback(PayPresenter2 presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Integer status) {
        // Only status 1 shows a failure toast. Any other status leaves the screen silent.
        if (status == 1) {
            presenter.view.showToast(R.string.pay_failed);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, R.string.pay_failed);
    }
}
