/*
 * Shows the result of ClaimLocationPresenter's location search in the presenter's view, choosing
 * between the empty state and the list. The view is also passed to the base class.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.LbsInfo;

import java.util.List;

public class LbsInfoListSubscriber extends BaseSubscriber<List<LbsInfo>> {

    public final ClaimLocationPresenter presenter;

    public LbsInfoListSubscriber(ClaimLocationPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LbsInfo> lbsList) {
        // An empty list shows only the empty state and never calls showLocations.
        if (lbsList.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        }
        else {
            presenter.view.getStateView().showContent();
            presenter.view.showLocations(lbsList);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Errors are reported against the state view, the same one the loading state used.
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
