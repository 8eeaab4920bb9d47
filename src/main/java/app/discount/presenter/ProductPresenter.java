/*
 * Lists the current user's products in sections and forwards a picked product to a cart component.
 * Each start shows loading and calls searchProducts, and ProductListCallback renders the result
 * through buildGroups. onProductPick hands the product id to the CartPresenterSimple that
 * registerComponents adds.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.data.bean.Product;

import mvp.MvpPresenter;

import app.contract.ProductCustomContract;

import app.discount.api.ProductRepository;

import app.common.UserManager;

import app.util.CollectionUtils;

import model.SectionItem;

import java.util.ArrayList;
import java.util.List;

public class ProductPresenter extends MvpPresenter<ProductRepository, ProductCustomContract.ProductCustomView> implements ProductCustomContract.ProductCustomPresenter {

    @Override
    public void onStart() {
        super.onStart();
        loadRecords(true);
    }


    @Override
    public void loadRecords(boolean submitting) {
        String code = UserManager.getInstance().getUserId();
        if (submitting) {
            view.getStateView().showLoading();
        }
        model.searchProducts(code, new ProductListCallback(this, view));
    }


    @Override
    public void onProductPick(Product product) {
        CartPresenterSimple presenter = getCartPresenter();
        // 添加
        presenter.searchProduct(product.getId());
    }


    /**
     * Looks the component up by class, so it depends on registerComponents having added a
     * CartPresenterSimple.
     */
    private CartPresenterSimple getCartPresenter() {
        return getComponent(CartPresenterSimple.class);
    }


    @NonNull
    @Override
    public ProductRepository createModel() {
        return new ProductRepository();
    }

    @Override
    public void registerComponents(@NonNull MvpPresenter.PresenterComponents components) {
        components.add(new CartPresenterSimple());
    }

    /**
     * Package-private so ProductListCallback can build the sections. Each key and group from
     * CollectionUtils.mapGroups becomes a CurrencyGroup header from the key, then the group's
     * products, with child count equal to the group size; two products give three entries.
     */
    List<SectionItem> buildGroups(List<Product> data) {
        // 分组
        return CollectionUtils.mapGroups(data, (currency, group) -> {
            List<SectionItem> sectionedGroup = new ArrayList<>();
            CurrencyGroup currencyGroup = new CurrencyGroup(currency);
            sectionedGroup.add(currencyGroup);
            sectionedGroup.addAll(group);
            currencyGroup.setChildCount(group.size());
            return sectionedGroup;
        });
    }

}
