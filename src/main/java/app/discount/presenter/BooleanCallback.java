package app.discount.presenter;

import app.callback.ApiCallback;
import app.core.Dismissible;

public class BooleanCallback extends ApiCallback<Boolean> {

    private final WechatAuthPresenter presenter;

    public BooleanCallback(WechatAuthPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    /**
     * Only errors are handled here. A successful result gets no handling in this class.
     */
    @Override
    public void onError(Throwable t) {
        presenter.view.showError(t);
    }
}
