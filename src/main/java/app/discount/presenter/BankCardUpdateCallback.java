/*
 * Subscriber for updating an existing bank card, with the same flow as adding but with save
 * messages. Success confirms, finishes the screen and posts TAG_BANK_CARDS_CHANGED. An
 * unsuccessful response shows the server's message and leaves the form open.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.core.Dismissible;
import app.event.EventTracker;
import com.module.discount.data.SimpleResponse;
import com.module.discount.R;

public class BankCardUpdateCallback extends BaseSubscriber<SimpleResponse> {

    private final BankCardEditPresenter presenter;

    public BankCardUpdateCallback(BankCardEditPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        if (simpleResponse.isSuccessful()) {
            presenter.view.showToast(R.string.save_success);
            presenter.view.finish();

            // 通知结算账户已改变
            EventTracker.post("TAG_BANK_CARDS_CHANGED");
        } else {
            presenter.view.showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Failures are reported with save_failed as the fallback text.
        presenter.view.showError(e, R.string.save_failed);
    }
}
