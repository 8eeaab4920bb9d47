/*
 * Loads category lists for a view. createModel reads the opening arguments into the public fields
 * and picks the repository. onStart then loads either the sub-categories of a preset category or
 * the full category list, so it relies on the fields that createModel has already filled. Results
 * go to CategoryObserver and CategorySubscriber, which both receive this presenter.
 */
package app.discount.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.contract.CategoryContract;
import app.discount.api.CategoryRepository;
import app.discount.api.ProductCategoryRepository;

import mvp.BaseMvpPresenter;

/**
 * 商品分类
 */
public class CategoryPresenter extends BaseMvpPresenter<contract.CategoryContract, CategoryContract.CategoryView>
        implements CategoryContract.CategoryPresenter {

    public String category;
    public boolean fromDialog;
    public boolean fromQuotation;

    @Override
    public void onStart() {
        if (category != null) {
            selectCategory(category);
        } else {
            // Progress is shown only for a plain opening: fromDialog true gives showProgress
            // false, and both flags false give true.
            boolean showProgress = !fromDialog && !fromQuotation;
            setCategoryState(true, showProgress); // 控制加载组别状态
        }
    }

    @NonNull
    @Override
    public contract.CategoryContract createModel() {
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            fromDialog = bundle.getBoolean("ARG_FROM_DIALOG");
            fromQuotation = bundle.getBoolean("ARG_FROM_QUOTATION");
            category = bundle.getString("ARG_CATEGORY");
        } else {
            // Without arguments, category is not reset here, so it keeps its current value, null
            // by default, and onStart takes the full-list branch.
            fromDialog = false;
            fromQuotation = false;
        }
        // The quotation page gets the quotation categories (CategoryRepository). Every other
        // caller uses the product categories of ProductCategoryRepository.
        if (fromQuotation) { // 由商品报价页面打开
            return new CategoryRepository();
        }
        return new ProductCategoryRepository();
    }

    @Override
    public void selectCategory(String category) {
        view.showCategoryEmpty();
        model.getSubCategories(category, new CategoryObserver(this));
    }

    @Override
    public void setCategoryState(boolean refresh, boolean progress) {
        if (refresh) {
            // refresh only drives the state view's loading indicator; the progress flag is passed
            // on to CategorySubscriber.
            view.getStateView().showLoading();
        }
        model.getCategories(new CategorySubscriber(this, view, progress));
    }
}
