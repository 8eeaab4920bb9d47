/*
 * Shows the result of a product search. A non-empty list switches the state view to content and
 * displays the sections that the presenter's buildGroups makes. An empty list and a failure both
 * show the empty state, with no error message.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;

import java.util.List;

public class ProductListCallback extends BaseSubscriber<List<Product>> {

    private final ProductPresenter presenter;

    public ProductListCallback(ProductPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Product> data) {
        if (!data.isEmpty()) {
            presenter.getView().getStateView().showContent();
            presenter.getView().showTags(presenter.buildGroups(data));
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.getView().getStateView().showEmpty();
    }
}
