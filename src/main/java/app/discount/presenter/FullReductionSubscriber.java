/*
 * Shows the result of a full-reduction list load: an empty list switches the state view to empty
 * and nothing is shown, while a non-empty list shows content and the entries. Failures are shown
 * through the view's state view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.view.ToastView;

import com.module.discount.data.bean.FullReduction;

import java.util.List;

/**
 * 满减管理处理器
 */
public class FullReductionSubscriber extends BaseSubscriber<List<FullReduction>> {
    private final FullReductionPresenter presenter;

    public FullReductionSubscriber(FullReductionPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<FullReduction> fullReductions) {
        if (fullReductions.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        } else {
            presenter.view.getStateView().showContent();
            presenter.view.showReductions(fullReductions);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
