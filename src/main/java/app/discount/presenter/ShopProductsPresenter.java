/*
 * Presenter for a single shop screen that reads the shop id from the launching intent in onCreate
 * and, from onStart, requests both the shop and its products. Cart actions go to a
 * CartPresenterSimple registered as a component. setProductListEnabled(true) shows the page
 * loading state, then runs onProductListLoaded and setProductListRefreshing in that order, and
 * each of those sends its own request.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.SingleShopContract.ProductListPresenter;
import app.contract.SingleShopContract.ProductListView;
import app.discount.api.ShopProductRepository;

import com.module.discount.data.bean.Product;

import mvp.MvpPresenter;

public class ShopProductsPresenter extends MvpPresenter<ShopProductRepository, ProductListView> implements ProductListPresenter {

    public String shopId;

    private CartPresenterSimple getCartPresenter() {
        return getComponent(CartPresenterSimple.class);
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        components.add(new CartPresenterSimple());
    }

    @Override
    public
    @NonNull
    ShopProductRepository createModel() {
        return new ShopProductRepository();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before onStart, since both requests made from onStart pass this id; a
        // missing extra leaves it null.
        shopId = view.getIntent().getStringExtra("INTENT_SHOP_ID");
    }

    @Override
    public void onStart() {
        super.onStart();
        setProductListEnabled(true);
    }

    @Override
    public void addProduct(Product product) {
        getCartPresenter().addProduct(product);
    }


    @Override
    public void searchProduct(String code) {
        getCartPresenter().searchProduct(code);
    }

    @Override
    public void onProductListLoaded() {
        model.getShopByUser(shopId, new ShopCallback(this));
    }

    @Override
    public void setProductListEnabled(boolean enable) {
        // With false, no loading state is shown, but both requests are still sent.
        if (enable) {
            view.getStateView().showLoading();
        }
        onProductListLoaded();
        setProductListRefreshing(enable);
    }

    @Override
    public void setProductListRefreshing(boolean refreshing) {
        if (refreshing) {
            view.getProductPresenter().showLoading();
        }
        model.getShopProducts(shopId, new ShopProductsCallback(this, view));
    }
}
