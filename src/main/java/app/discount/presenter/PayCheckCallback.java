/*
 * Subscriber for a payment check that shows pay_failed when the returned status is 1 or when the
 * call fails. Any other status changes nothing on screen.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.core.Dismissible;
import com.module.discount.R;

public class PayCheckCallback extends BaseSubscriber<Integer> {

    private final CreditRepaymentPresenter presenter;

    public PayCheckCallback(CreditRepaymentPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Integer status) {
        if (status == 1) {
            presenter.view.showToast(R.string.pay_failed);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, R.string.pay_failed);
    }
}
