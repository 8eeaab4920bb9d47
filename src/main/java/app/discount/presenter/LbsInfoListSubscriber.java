package app.discount.presenter;

import ui.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.LbsInfo;

import java.util.List;

/**
 * Delivers location search results for ClaimLocationPresenter. Errors are shown against the same
 * loading view.
 */
public class LbsInfoListSubscriber extends BaseSubscriber<List<LbsInfo>> {

    public final ClaimLocationPresenter presenter;

    public LbsInfoListSubscriber(ClaimLocationPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LbsInfo> lbsList) {
        // An empty list hides the loading view and leaves the location list untouched.
        if (lbsList.isEmpty()) {
            presenter.view.loadingView().hide();
        }
        else {
            presenter.view.loadingView().show();
            presenter.view.showLocations(lbsList);
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.showError(presenter.view.loadingView(), t);
    }
}
