/*
 * Routes product events from the shop products adapter to the manager activity's presenters: a
 * selection goes to onSelect on getPresenter, and a shelf toggle goes to onDelete on
 * getPresenterCopy.
 */
package app.listeners;

import com.module.discount.data.bean.Product;
import com.module.discount.ui.activities.ProductManagerActivity;
import com.module.discount.ui.adapters.ShopProductsAdapter;

public class ProductManagerAdapterListener implements ShopProductsAdapter.OnShopProductListener {

    public final ProductManagerActivity activity;

    public ProductManagerAdapterListener(ProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductSelected(Product product) {
        ProductManagerActivity.getPresenter(activity).onSelect(product);
    }

    /**
     * A shelf toggle is handled through getPresenterCopy, not getPresenter.
     */
    @Override
    public void onShelfToggle(Product product) {
        ProductManagerActivity.getPresenterCopy(activity).onDelete(product);
    }
}
