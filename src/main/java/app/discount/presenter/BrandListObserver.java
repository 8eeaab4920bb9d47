/*
 * Forwards a brand list loaded for ContentPresenter to its view, and on error shows the error on
 * the view's state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Brand;

import java.util.List;

import mvp.Observer;

public class BrandListObserver implements Observer<List<Brand>> {
    public final ContentPresenter presenter;

    public BrandListObserver(ContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Brand> brands) {
        presenter.view.showBrands(brands);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
