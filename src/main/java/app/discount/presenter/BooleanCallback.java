/*
 * Subscriber for a Boolean result that overrides only failure handling and sends the error to the
 * WechatAuthPresenter's view. The loading handle goes to BaseSubscriber.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.core.Dismissible;

public class BooleanCallback extends BaseSubscriber<Boolean> {

    private final WechatAuthPresenter presenter;

    public BooleanCallback(WechatAuthPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showError(t);
    }
}
