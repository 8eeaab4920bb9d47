package app.discount.presenter;

import observer.SimpleObserver;

public class ProgressCallback extends SimpleObserver<Boolean> {
    public final MainPresenter presenter;

    public ProgressCallback(MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean t) {
        // The Boolean value is ignored; every emission calls reportLocationOf.
        presenter.reportLocationOf();
    }
}
