package app.discount.presenter;

import app.praise.PraiseContract;

import com.module.discount.data.bean.PraiseInfo;

import mvp.Observer;

public class PraiseSubscriber implements Observer<PraiseInfo> {

    public final PraisePresenter presenter;

    public PraiseSubscriber(PraisePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The loading indicator is dismissed before the praise info is shown.
     */
    @Override
    public void onNext(PraiseInfo praiseInfo) {
        ((PraiseContract.PraiseView) PraisePresenter.getPraiseView(presenter)).getStateView().showContent();
        ((PraiseContract.PraiseView) PraisePresenter.getCountView(presenter)).showPraiseInfo(praiseInfo);
    }

    /**
     * The loading indicator is handed to showError rather than dismissed here.
     */
    @Override
    public void onError(Throwable e) {
        ((PraiseContract.PraiseView) PraisePresenter.getRetryView(presenter)).showError(
                ((PraiseContract.PraiseView) PraisePresenter.getErrorView(presenter)).getStateView(), e);
    }
}
