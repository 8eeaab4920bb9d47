/*
 * Reports the result of an add-product request on the screen owned by a ProductEditPresenter. A
 * successful response shows the success message and posts TAG_ADD_PRODUCT_SUCCEED with the
 * presenter's current product. A rejected response shows the server's own message. A thrown error
 * shows it alongside the generic add-failure text.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class AddProductCallback extends BaseSubscriber<SimpleResponse> {
    public final ProductEditPresenter productAddPresenter;

    public AddProductCallback(ProductEditPresenter productAddPresenter, Dismissible view) {
        super(view);
        this.productAddPresenter = productAddPresenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        super.onSuccess(simpleResponse);
        if (simpleResponse.isSuccessful()) {
            productAddPresenter.getView().showMessageRes(R.string.success_product_add);
            // The product is read from the presenter when the response arrives, so listeners get
            // whatever product the presenter holds at that moment.
            EventTracker.post("TAG_ADD_PRODUCT_SUCCEED", productAddPresenter.getProduct());
        } else {
            productAddPresenter.getView().showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        productAddPresenter.getView().showError(e, R.string.error_product_add);
    }
}
