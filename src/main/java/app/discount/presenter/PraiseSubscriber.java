/*
 * Delivers the praise info requested by PraisePresenter.loadPraiseInfo: it switches the state view
 * to content and then shows the info. An error is passed to showError together with that state
 * view.
 */
package app.discount.presenter;

import app.praise.PraiseContract;

import com.module.discount.data.bean.PraiseInfo;

import mvp.Observer;

public class PraiseSubscriber implements Observer<PraiseInfo> {

    public final PraisePresenter presenter;

    public PraiseSubscriber(PraisePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PraiseInfo praiseInfo) {
        presenter.view.getStateView().showContent();
        presenter.view.showPraiseInfo(praiseInfo);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(
                presenter.view.getStateView(), e);
    }
}
