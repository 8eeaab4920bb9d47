/*
 * Handles the reply to adding a product. When the server reports success, it marks the held
 * product with status 2 and redraws it; otherwise it shows the server's message or a fixed failure
 * toast.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

public class CartAddCallback extends BaseSubscriber<SimpleResponse> {
    public final ProductManagerPresenter presenter;
    public final Product product;

    public CartAddCallback(ProductManagerPresenter presenter, Dismissible dismissible, Product product) {
        super(dismissible);
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(R.string.product_add_success);
            // This is the same value 2 that ProductManagerPresenter.onSelect sends to setProductOnShelf.
            product.setStatus(2);
            // The product is redrawn from the locally updated object, so the view shows the new
            // status without another request.
            presenter.getView().showProduct(product);
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.product_add_failure);
    }

}
