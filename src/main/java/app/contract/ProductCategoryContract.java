/*
 * Pairs a product category view with a presenter that extends product search with category
 * selection and a confirm step.
 */
package app.contract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import java.util.List;

import app.view.ErrorView;
import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProductCategoryContract {

    /**
     * Receives products and SternCategory items as separate lists, plus load-more, error and
     * search display calls.
     */
    interface ProductCategoryView extends MvpView, LoadingView, ToastView, ErrorView,
            LoadMoreView, ProductSearchContract.ProductSearchView {

        /**
         * 显示商品列表
         */
        void showProducts(List<Product> products);

        /**
         * 显示类目列表
         */
        void showCategories(List<SternCategory> categories);

    }

    /**
     * A category is selected by string and setSelectAll takes a flag. onConfirm takes nothing, so
     * the chosen state must live in the implementation.
     */
    interface ProductCategoryPresenter extends ComponentLifecycle, ProductSearchContract.ProductSearchPresenter {

        /**
         * 选择全部商品
         */
        void setSelectAll(boolean selectAll);

        /**
         * 选择商品类目
         */
        void selectCategory(String category);

        /**
         * 确认选择
         */
        void onConfirm();

    }

}
