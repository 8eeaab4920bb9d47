/*
 * Handles a product status update for ProductManagerPresenter. A successful response shows a
 * message, sets the held product's status to 1 locally and shows the product again. An
 * unsuccessful response shows the server's message and leaves the product unchanged, and a thrown
 * failure goes to showError with a fallback resource.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

public class ProductStatusCallback extends BaseSubscriber<SimpleResponse> {
    public final ProductManagerPresenter presenter;
    public final Product product;

    public ProductStatusCallback(ProductManagerPresenter presenter, Dismissible dismissible, Product product) {
        super(dismissible);
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        if (simpleResponse.isSuccessful()) {
            presenter.view.showToast(2131755610);
            product.setStatus(1);
            presenter.view.showProduct(product);
        } else {
            presenter.view.showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755609);
    }
}
