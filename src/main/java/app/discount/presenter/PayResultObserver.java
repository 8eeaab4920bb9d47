package app.discount.presenter;

import app.event.EventTracker;
import com.module.discount.data.bean.PayResult;
import mvp.Observer;
import com.module.discount.R;

public class PayResultObserver implements Observer<PayResult> {

    private final CreditRepaymentPresenter presenter;

    public PayResultObserver(CreditRepaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PayResult payResult) {
        // Only status "9000" counts as paid. It posts TAG_ORDER_REPAID, which CreditOrderPresenter
        // and CreditRepaymentPresenter listen for. Any other status shows the result memo.
        if ("9000".equals(payResult.getStatus())) {
            presenter.view.showToast(R.string.pay_success);

            // 还款成功
            EventTracker.post("TAG_ORDER_REPAID");
        } else {
            presenter.view.showToast(payResult.getMemo());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, R.string.pay_failed);
    }
}
