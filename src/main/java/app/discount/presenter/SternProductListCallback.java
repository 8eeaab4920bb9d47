/*
 * Works on SternProductListPresenter's shared products list and view. The state view switches to
 * content, the list is refilled, and only then is filterProducts called, so the filter always runs
 * over the freshly stored result. The delivered list must not be null, since isEmpty is called on
 * it.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import java.util.List;

/**
 * Receives a stern category's products, replaces the presenter's cache and applies that category's
 * range.
 */
public class SternProductListCallback extends BaseSubscriber<List<Product>> {
    public final SternProductListPresenter presenter;
    public final SternCategory sternCategory;

    public SternProductListCallback(SternProductListPresenter presenter,
                                ToastView toastView, SternCategory sternCategory) {
        super(toastView);
        this.presenter = presenter;
        // The category is fixed when the request is made. The range applied on reply therefore
        // belongs to the category that was requested, whatever state the presenter is in when the
        // reply arrives.
        this.sternCategory = sternCategory;
    }

    @Override
    public void onSuccess(List<Product> products) {
        // An empty result leaves the previous cache untouched and only shows the empty state.
        if (!products.isEmpty()) {
            presenter.view.getStateView().showContent();
            // Clears the cache before adding, so the cache always holds exactly the last non-empty
            // result.
            presenter.products.clear();
            presenter.products.addAll(products);

            presenter.filterProducts(sternCategory.getGreaterThen(),
                    sternCategory.getLessThen());
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
