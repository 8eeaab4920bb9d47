/*
 * Completes an AddAccountPresenter request whose reply needs no view update, and passes the
 * dismissible from the constructor straight to BaseSubscriber.
 */
package app.discount.presenter;

import com.module.discount.data.SimpleResponse;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

/**
 * Success changes nothing in the view. Failures get BaseSubscriber's default handling.
 */
public class EmptyObserver extends BaseSubscriber<SimpleResponse> {

    public final AddAccountPresenter presenter;

    public EmptyObserver(AddAccountPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
    }

    /**
     * The response is not inspected, so a reply whose isSuccessful is false is treated like any
     * other.
     */
    @Override
    public void onSuccess(SimpleResponse simpleResponse) {}
}
