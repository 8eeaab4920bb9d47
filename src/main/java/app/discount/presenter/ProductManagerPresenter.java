/*
 * Shows the current shop's product list and changes a product's shelf status. onStart and
 * TAG_ADD_PRODUCT_SUCCEED events both call setEditMode(true). That call fetches the list from
 * ProductQueryApiImpl into ProductSearchCallback. onDelete and onSelect send status 1 or 2 for one
 * product, each with its own callback and a loading handle. Events arrive between onCreate and
 * onDestroy.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.ProductListContract.ProductListPresenter;
import app.contract.ProductListContract.ProductListView;
import app.core.Dismissible;
import app.discount.api.ProductQueryApiImpl;

import com.module.discount.data.bean.Product;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

public class ProductManagerPresenter extends BaseMvpPresenter<ProductQueryApiImpl, ProductListView>
        implements ProductListPresenter {

    @Override
    public
    @NonNull
    ProductQueryApiImpl createModel() {
        return new ProductQueryApiImpl();
    }

    @Override
    public void setEditMode(boolean editable) {
        String shopId = UserManager.getInstance().getShopId();
        // The loading state appears only when editable is true. The list is fetched either way,
        // for the shop id read at call time.
        if (editable) {
            view.getStateView().showLoading();
        }
        // The callback gets both this presenter and its view to deliver the list or an error.
        model.fetchProductList(shopId, new ProductSearchCallback(this, view));
    }

    @Override
    public void onCreate() {
        // This must stay paired with unregister in onDestroy so onProductChanged stops arriving
        // after destruction.
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Subscribe
    public void onProductChanged(TaggedValue value) {
        // Only the add-product tag triggers a reload; other tagged values are ignored.
        if (value.hasTag("TAG_ADD_PRODUCT_SUCCEED")) {
            // Reloads with the loading state, the same way a start does.
            setEditMode(true);
        }
    }

    @Override
    public void onStart() {
        // Every start refetches the list with the loading state.
        setEditMode(true);
    }

    @Override
    public void onDelete(Product product) {
        Dismissible dismissible = view.showLoading();
        // onDelete sends 1 and onSelect sends 2 to the same call. CartAddCallback sets status 2 on
        // success.
        model.setProductOnShelf(product.getId(), 1, new ProductStatusCallback(this, dismissible, product));
    }

    @Override
    public void onSelect(Product product) {
        Dismissible dismissible = view.showLoading();
        // Same call as onDelete with status 2. The result goes to CartAddCallback instead of
        // ProductStatusCallback.
        model.setProductOnShelf(product.getId(), 2, new CartAddCallback(this, dismissible, product));
    }
}
