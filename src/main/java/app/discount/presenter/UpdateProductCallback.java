/*
 * Handles the reply to a product price update for ProductEditPresenter. BaseSubscriber's own
 * onSuccess runs first, and then a successful response shows a confirmation message and posts
 * TAG_ADD_PRODUCT_SUCCEED. Request failures show an error with the price error string.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * Same flow as AddProductCallback but with the price texts. Both post TAG_ADD_PRODUCT_SUCCEED on
 * success.
 */
public class UpdateProductCallback extends BaseSubscriber<SimpleResponse> {
    public final ProductEditPresenter productAddPresenter;

    public UpdateProductCallback(ProductEditPresenter productAddPresenter, Dismissible dismissible) {
        super(dismissible);
        this.productAddPresenter = productAddPresenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        super.onSuccess(simpleResponse);
        // An unsuccessful response shows the server message and posts no event.
        if (simpleResponse.isSuccessful()) {
            productAddPresenter.getView().showMessageRes(R.string.success_product_price);
            // The payload is the product the presenter holds at this moment, not anything taken
            // from the response.
            EventTracker.post("TAG_ADD_PRODUCT_SUCCEED", productAddPresenter.getProduct());
        } else {
            productAddPresenter.getView().showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        productAddPresenter.getView().showError(e, R.string.error_product_price);
    }
}
