/*
 * Maps a product search result for ProductSearchScreenPresenter onto its view. Results go to
 * showResults after the content state is shown, an empty list shows the empty state, and errors go
 * to showError.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Product;

import java.util.List;

import mvp.Observer;

/**
 * Implements Observer directly instead of extending BaseSubscriber, so no toast view or
 * dismissible is passed in.
 */
public class ProductListObserver implements Observer<List<Product>> {

    public final ProductSearchScreenPresenter presenter;

    public ProductListObserver(ProductSearchScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(presenter.getView()
                .getStateView(), e);
    }

    @Override
    public void onNext(List<Product> list) {
        if (!list.isEmpty()) {
            presenter.getView().getStateView().showContent();
            presenter.getView().showResults(list);
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }
}
