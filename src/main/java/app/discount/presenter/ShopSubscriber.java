/*
 * Passes the string from a successful load to the view's showCode and any failure to the view's
 * showError.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.view.ToastView;

public class ShopSubscriber extends BaseSubscriber<String> {
    private final ShopPresenter presenter;

    public ShopSubscriber(ShopPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String code) {
        presenter.view.showCode(code);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e);
    }
}
