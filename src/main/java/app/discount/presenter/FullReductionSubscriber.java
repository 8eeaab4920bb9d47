package app.discount.presenter;

import app.rx.BaseSubscriber;

import app.ui.ToastView;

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
        // An empty result shows the empty state instead of an empty list.
        if (fullReductions.isEmpty()) {
            presenter.view.getLoadingView().showEmpty();
        } else {
            presenter.view.getLoadingView().showContent();
            presenter.view.showReductions(fullReductions);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are shown through the loading view.
        presenter.view.showError(presenter.view.getLoadingView(), e);
    }
}
