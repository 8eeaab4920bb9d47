/*
 * Receives the fetched product for ProductDetailPresenter and stores it on the presenter, then
 * shows content. It also tells the view whether the product belongs to a shop other than the
 * user's. Errors are rendered inside the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import android.text.TextUtils;

import app.common.UserManager;

import com.module.discount.data.bean.Product;

public class ProductLoadCallback extends BaseSubscriber<Product> {
    public final ProductDetailPresenter productPresenter;

    public ProductLoadCallback(ProductDetailPresenter productPresenter, ToastView view) {
        super(view);
        this.productPresenter = productPresenter;
    }

    @Override
    public void onSuccess(Product product) {
        // Stored first so that getShop and refreshShelf on the presenter see the loaded product.
        productPresenter.product = product;
        productPresenter.getView().getStateView().showContent();
        String shopId = product.getShopId();
        String shopId2 = UserManager.getInstance().getShopId();
        // Counts as another shop when the user has no shop id or the two ids differ. For example,
        // an empty user shop id gives true, and a user shop id equal to the product's gives false.
        boolean isOtherShop = TextUtils.isEmpty(shopId2) || !TextUtils.equals(shopId2, shopId);
        productPresenter.getView().showShelfResult(product, isOtherShop);
    }

    @Override
    public void onFailure(Throwable e) {
        productPresenter.getView().showError(productPresenter.getView().getStateView(), e);
    }
}
