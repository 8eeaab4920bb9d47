/*
 * Presents one category's products. onCreate reads the category and product type from the view's
 * arguments, and onResume calls setSelectAll, which either fetches products directly or first
 * loads stern categories through onConfirm. Product fetches store their keyword in the keyword
 * field for reuse. Search and add-to-cart are delegated to a CartPresenterSimple component that
 * registerComponents adds and getProductPresenter looks up by class.
 */
package app.discount.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.contract.ProductCategoryContract;

import app.discount.api.ProductListApiImpl;

import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.fragments.ProductListFragment;

import mvp.MvpPresenter;
import mvp.MvpPresenter.PresenterComponents;

public class CategoryProductFragment extends MvpPresenter<ProductListApiImpl, ProductCategoryContract.ProductCategoryView>
        implements ProductCategoryContract.ProductCategoryPresenter {
    public String categoryId;
    public String keyword;
    public Category category;
    public @ProductListFragment.ProductType
    int productType;

    private CartPresenterSimple getProductPresenter() {
        return getComponent(CartPresenterSimple.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Bundle arguments = view.getArguments();
        if (arguments != null) {
            category = arguments.getParcelable("ARG_CATEGORY");
            // categoryId is taken from the parceled category, and setSelectAll reads category
            // itself, so both rely on ARG_CATEGORY being present.
            categoryId = category.getId();
            productType = arguments.getInt("ARG_PRODUCT_TYPE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSelectAll(true);
    }

    @Override
    public void onConfirm() {
        model.fetchSternCategories(new SternCategorySubscriber(this));
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        components.add(new CartPresenterSimple());
    }

    @Override
    public void setSelectAll(boolean refresh) {
        if (refresh) {
            view.getStateView().showLoading();
        }

        // Worked cases: with isShow 0 and productType 1, the keyword "0" is fetched; with isShow 1
        // or productType 3, products are fetched with a null keyword; otherwise the stored keyword
        // is reused, and when there is none, stern categories are loaded instead.
        if (category.getIsShow() != 1 && productType != 3) {
            if (productType == 1)
                selectCategory("0");
            else if (keyword != null)
                selectCategory(keyword);
            else
                onConfirm();
        } else {
            selectCategory((String) null);
        }
    }

    @Override
    public void selectCategory(String keywords) {
        // The keyword field is overwritten with the argument before the request, so the next
        // setSelectAll repeats the last keyword, including null.
        model.fetchProducts(categoryId, keyword = keywords, new CategoryProductsSubscriber(this, view));
    }

    @NonNull
    @Override
    public ProductListApiImpl createModel() {
        return new ProductListApiImpl();
    }

    @Override
    public void searchProduct(String keyword) {
        getProductPresenter().searchProduct(keyword);
    }

    @Override
    public void addProduct(Product product) {
        if (product.isLowerShelf()) // 商品已经下架
            view.showToast(2131755605);
        else
            getProductPresenter().addProduct(product);
    }
}
