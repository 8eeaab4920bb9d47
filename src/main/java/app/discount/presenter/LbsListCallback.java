/*
 * Shows the result of loading the user's location list. A non-empty list switches the state view
 * to content and hands the list to the view, an empty list shows the empty state, and a failure is
 * reported through the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.LbsInfo;

import java.util.List;

public class LbsListCallback extends BaseSubscriber<List<LbsInfo>> {
    private final LbsListPresenter presenter;

    public LbsListCallback(LbsListPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LbsInfo> lbsInfos) {
        if (!lbsInfos.isEmpty()) {
            presenter.getView().getStateView().showContent();
            presenter.getView().showLbsInfos(lbsInfos);
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.getView().showError(presenter.getView().getStateView(), e);
    }
}
