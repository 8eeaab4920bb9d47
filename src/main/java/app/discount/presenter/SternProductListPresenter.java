/*
 * Lists products and narrows them by stern category ranges. onCreate reads status, category id and
 * title from the intent, and onStart loads the stern categories. Choosing a category either
 * fetches products or filters the already held list locally. Search and add-to-cart go to a
 * registered CartPresenterSimple component.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.contract.SternCategoryContract;

import app.discount.api.SternProductListRepository;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import mvp.ComponentLifecycle;
import mvp.MvpPresenter;
import mvp.MvpPresenter.PresenterComponents;

import java.util.ArrayList;
import java.util.List;

public class SternProductListPresenter
        extends MvpPresenter<SternProductListRepository, SternCategoryContract.SternCategoryView>
        implements SternCategoryContract.SternCategoryPresenter {
    /**
     * This list is kept across calls: filterProducts reads it, and setSternCategoryChecked uses
     * its emptiness to decide whether to fetch.
     */
    public final List<Product> products = new ArrayList<>();
    public int position;

    public int status;
    public String categoryId;
    public String title;

    @Override
    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public SternProductListRepository createModel() {
        return new SternProductListRepository();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent intent = view.getIntent();
        // The status is -1 when the intent has no INTENT_STATUS.
        status = intent.getIntExtra("INTENT_STATUS", -1);
        categoryId = intent.getStringExtra("INTENT_ID");
        title = intent.getStringExtra("INTENT_TITLE");
    }

    private CartPresenterSimple getCartPresenter() {
        return getComponent(CartPresenterSimple.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        setSternCategoryEnabled(true, true);
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        components.addAll(new ComponentLifecycle[]{new CartPresenterSimple()});
    }

    @Override
    public void setSternCategoryEnabled(boolean loading, boolean enabled) {
        if (loading) {
            view.getStateView().showLoading();
        }

        // The view's current position is stored on the presenter before the category request
        // starts.
        position = view.getPosition();
        model.getSternCategories(new SternCategoryListSubscriber(this, enabled));
    }

    @Override
    public void setSternCategoryChecked(SternCategory sternCategory, boolean refresh) {
        // Worked case: with products already held and refresh false, a category with bounds 3 and
        // 7 is filtered locally and refreshing stops with no request. With an empty list or
        // refresh true, the products are fetched again.
        if (products.isEmpty() || refresh) {
            model.getProducts(status, categoryId,
                    new SternProductListCallback(this, view, sternCategory));
        } else {
            filterProducts(sternCategory.getGreaterThen(), sternCategory.getLessThen());
            view.stopRefreshing();
        }
    }

    @Override
    public void searchProduct(String keyword) {
        getCartPresenter().searchProduct(keyword);
    }

    @Override
    public void addProduct(Product product) {
        getCartPresenter().addProduct(product);
    }

    void filterProducts(int greaterThen, int lessThen) {
        List<Product> filteredProducts = new ArrayList<>();
        // The lower bound is inclusive and the upper one exclusive, so with 3 and 7, tail values 3
        // to 6 pass and 7 fails. When both bounds are 0 there is no filter and every product is
        // shown.
        if (greaterThen != 0 || lessThen != 0) {
            for (Product product : products) {
                /* 只有满足区间的数据才显示 */
                int value = product.getIntTailValue();
                if (value >= greaterThen && value < lessThen)
                    filteredProducts.add(product);
            }
        } else {
            filteredProducts.addAll(products);
        }
        view.showSternProducts(filteredProducts);
    }
}
