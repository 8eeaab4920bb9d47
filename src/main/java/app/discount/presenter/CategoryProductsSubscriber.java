/*
 * Receives the product list for a category request and updates the owning presenter's view. An
 * empty result switches the state view to its empty state. A non-empty result switches it to
 * content and hands the list over. A failure is shown as an error through the same state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;

import java.util.List;

public class CategoryProductsSubscriber extends BaseSubscriber<List<Product>> {

    /**
     * Every callback reaches the screen through this object's view field, so that view must exist
     * when the result arrives.
     */
    public final CategoryProductFragment presenter;

    public CategoryProductsSubscriber(CategoryProductFragment presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Product> products) {
        // Unlike the other list subscribers, a null list is treated like an empty one and only
        // hides the loading view.
        if (null == products || products.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        }
        else {
            // The state view is switched to content before showProducts receives the list.
            presenter.view.getStateView().showContent();
            presenter.view.showProducts(products);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The error is passed together with the state view, so it is rendered through the same
        // state view that shows loading, empty and content.
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
