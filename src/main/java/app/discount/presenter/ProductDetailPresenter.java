/*
 * Shows one product, identified by the INTENT_PRODUCT_ID extra. Each start fetches it for the
 * current user through ProductApiImpl, and ProductLoadCallback stores the result in the product
 * field and fills the view. Cart actions are forwarded to a registered CartPresenterSimple
 * component. The screen finishes when a TAG_ORDER_PAID or TAG_UNDER_LINE_PAY event arrives.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.ProductShelfContract.ProductShelfPresenter;
import app.contract.ProductShelfContract.ProductShelfView;
import app.discount.api.ProductApiImpl;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;

import mvp.MvpPresenter;

import app.event.EventTracker;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailPresenter extends MvpPresenter<ProductApiImpl, ProductShelfView>
        implements ProductShelfPresenter {

    public String productId;
    public Product product;

    @Override
    public void onCreate() {
        super.onCreate();
        EventTracker.register(this);
        // productId must be set here, because onStart uses it for the fetch.
        productId = getView().getIntent().getStringExtra("INTENT_PRODUCT_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    @Subscribe
    public void onReceiveMessage(TaggedValue tag) {
        if (tag.hasAnyTag(new String[]{"TAG_ORDER_PAID", "TAG_UNDER_LINE_PAY"})) {
            getView().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setShelfStatus(true);
    }

    @Override
    public void setShelfStatus(boolean userLoggedIn) {
        // The flag only decides whether the loading state is shown; the fetch always runs.
        if (userLoggedIn) {
            getView().getStateView().showLoading();
        }
        onShelfUp();
    }

    @Override
    public void onShelfUp() {
        String userId = UserManager.getInstance().getUserId();
        getModel().fetchProduct(userId, productId, new ProductLoadCallback(this, getView()));
    }

    @Override
    public void refreshShelf() {
        // Passes the product stored by ProductLoadCallback, which is null until the first load
        // succeeds.
        getFavoritePresenter().addProduct(product);
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        components.add(new CartPresenterSimple());
    }

    @Override
    public Shop getShop() {
        // Null until the product has loaded.
        return product == null ? null : product.getShop();
    }

    @Override
    @NonNull
    public ProductApiImpl createModel() {
        return new ProductApiImpl();
    }

    @Override
    public void onAddToCart() {
        getFavoritePresenter().searchProduct(productId);
    }

    private CartPresenterSimple getFavoritePresenter() {
        return getComponent(CartPresenterSimple.class);
    }
}
