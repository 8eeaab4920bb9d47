package app.discount.presenter;

import subscriber.BaseSubscriber;

public class ProgressCallback extends BaseSubscriber<Boolean> {
    public final MainPresenter presenter;

    public ProgressCallback(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean t) {
        // The Boolean value is ignored; every emission calls reportLocation.
        presenter.reportLocation();
    }
}
