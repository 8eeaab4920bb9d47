/*
 * Handles the reply to a demand submission. A successful response shows a success toast, switches
 * the view to its demand loading state and posts TAG_DEMAND_ADD_SUCCEED on the event bus. A
 * rejected response shows the server's message, and a failure shows an error with a fixed
 * resource.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * 新增需求
 *
 * 调用于 {@link DemandPresenter#onDemandLoaded()}
 * */
public class DemandAddCallback extends BaseSubscriber<SimpleResponse> {
    private final DemandPresenter presenter;

    public DemandAddCallback(DemandPresenter presenter, Dismissible toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(2131755560);
            presenter.getView().showDemandLoading();

            EventTracker.post("TAG_DEMAND_ADD_SUCCEED");
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.getView().showError(e, 2131755559);
    }
}
