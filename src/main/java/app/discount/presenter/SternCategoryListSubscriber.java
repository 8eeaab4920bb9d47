package app.discount.presenter;

import com.module.discount.data.bean.SternCategory;

import mvp.Observer;

import java.util.List;

public class SternCategoryListSubscriber implements Observer<List<SternCategory>> {

    public final SternProductListPresenter presenter;
    public final boolean selectFirst;

    public SternCategoryListSubscriber(SternProductListPresenter presenter, boolean selectFirst) {
        this.presenter = presenter;
        this.selectFirst = selectFirst;
    }

    @Override
    public void onNext(List<SternCategory> cats) {
        // An empty list stops the refresh indicator and hides the loading view.
        if (cats.isEmpty()) {
            presenter.view.stopRefreshing();
            presenter.view.getStateView().showEmpty();
        }
        else {
            // The category at presenter.position (or the first one if that position is no longer
            // in the list) is both highlighted in the view and passed on as
            // the checked one. selectFirst is forwarded unchanged.
            int position = presenter.position < cats.size() ? presenter.position : 0;
            presenter.view.showSternCategories(cats
                    , position);
            presenter.setSternCategoryChecked((cats.get(position))
                    , selectFirst);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors also stop the refresh indicator so it does not keep spinning.
        presenter.view.stopRefreshing();
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
