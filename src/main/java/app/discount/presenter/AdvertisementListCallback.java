/*
 * Delivers an advertisement list request's result to the presenter's view, either replacing the
 * shown list on a refresh or appending a page. The refresh flag is fixed at construction and
 * chooses the branch in both handlers.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Advertisement;

import java.util.List;

public class AdvertisementListCallback extends BaseSubscriber<List<Advertisement>> {
    public final AdvertPresenter presenter;
    public final boolean refresh;

    public AdvertisementListCallback(AdvertPresenter presenter, ToastView view, boolean refresh) {
        super(view);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Advertisement> data) {
        if (refresh) {
            if (!data.isEmpty()) {
                presenter.getView().getStateView().showContent();
                presenter.getView().showAds(data);
            } else {
                presenter.getView().getStateView().showEmpty();
            }
        } else {
            presenter.getView().appendAds(data);
        }
        // This runs on both branches: an empty list ends load-more, while any items leave it open
        // for the next page.
        presenter.getView().finishLoadMore(!data.isEmpty());
    }

    @Override
    public void onFailure(Throwable t) {
        if (refresh) {
            presenter.getView().showError(presenter.getView().getStateView(), t);
        } else {
            presenter.getView().showEmpty();
        }
    }
}
