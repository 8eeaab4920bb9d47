/*
 * Shows a loaded product list in HomePresenter's view as the new products.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;

import java.util.List;

public class ProductSelectSubscriber extends BaseSubscriber<List<Product>> {

    public final HomePresenter presenter;

    public ProductSelectSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Product> productList) {
        presenter.view.showNewProducts(productList);
    }
}
