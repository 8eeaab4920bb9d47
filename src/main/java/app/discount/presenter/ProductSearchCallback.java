/*
 * Shows a product search result for ProductManagerPresenter. A non-empty list switches the state
 * view to content and displays the products, and an empty list shows the empty state. Any failure
 * is passed to showError together with the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;

import java.util.List;

public class ProductSearchCallback extends BaseSubscriber<List<Product>> {
    public final ProductManagerPresenter presenter;

    public ProductSearchCallback(ProductManagerPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Product> products) {
        if (!products.isEmpty()) {
            presenter.view.getStateView().showContent();
            presenter.view.showProducts(products);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
