package app.discount.presenter;

import app.rx.ViewSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * Same flow as AddProductCallback but with the price texts. Both post TAG_ADD_PRODUCT_SUCCEED on
 * success.
 */
public class AddProductCallbackSecond extends ViewSubscriber<SimpleResponse> {
    public final ProductPresenter2 productAddPresenter;

    public AddProductCallbackSecond(ProductPresenter2 productAddPresenter, Dismissible dismissible) {
        super(dismissible);
        this.productAddPresenter = productAddPresenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        super.onSuccess(simpleResponse);
        // An unsuccessful response shows the server message and posts no event.
        if (simpleResponse.isSuccessful()) {
            productAddPresenter.getView().showMessageRes(R.string.success_product_price);
            EventTracker.post("TAG_ADD_PRODUCT_SUCCEED", productAddPresenter.getProduct());
        } else {
            productAddPresenter.getView().showMessage(simpleResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        productAddPresenter.getView().showRequestError(e, R.string.error_product_price);
    }
}
