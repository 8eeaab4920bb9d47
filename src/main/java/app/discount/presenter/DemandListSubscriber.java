/*
 * Subscriber for DemandListPresenter's request that shows the demand list or the empty state, and
 * shows failures on the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Demand;

import java.util.List;

public class DemandListSubscriber extends BaseSubscriber<List<Demand>>{
    public final DemandListPresenter presenter;

    public DemandListSubscriber(DemandListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Demand> list) {
        // Needs a non-null list; an empty one shows the empty state and never calls
        // showDemandList.
        if (!list.isEmpty()) {
            presenter.view.getStateView().showContent();
            presenter.view.showDemandList(list);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
