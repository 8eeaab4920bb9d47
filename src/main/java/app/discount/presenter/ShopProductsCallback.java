/*
 * Fills a shop's product list on the view from a product request issued by ShopProductsPresenter.
 * A null or empty list shows the product area's empty state. Otherwise the products are shown with
 * a flag that is true when the shop id differs from the logged-in user's shop id.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import app.common.UserManager;
import app.contract.SingleShopContract.ProductListView;

import com.module.discount.data.bean.Product;

import java.util.List;

public class ShopProductsCallback extends BaseSubscriber<List<Product>> {

    public final ShopProductsPresenter presenter;

    public ShopProductsCallback(ShopProductsPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Product> products) {
        if (products == null || products.isEmpty()) {
            presenter.getView().getProductPresenter().showEmpty();
        } else {
            presenter.getView().getProductPresenter().showContent();
            ProductListView view = presenter.getView();
            // presenter.shopId must be non-null here, since equals is called on it.
            view.showProductList(products, !presenter.shopId.equals(UserManager.getInstance().getShopId()));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(presenter.getView().getProductPresenter(), t);
    }
}
