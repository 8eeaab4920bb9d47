/*
 * Declares the product search contract. Its view is extended by the coupon product, flash sale,
 * category, shelf and shop home views.
 */
package app.contract;

import com.module.discount.data.bean.Product;

import app.view.ErrorView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProductSearchContract {

    /**
     * showHistory takes a content string and an int result, while showSearchResult pairs a result
     * string with a count.
     */
    interface ProductSearchView extends MvpView, ErrorView {

        /**
         * 显示搜索结果
         */
        void showSearchResult(String result, int count);

        /**
         * 显示历史
         * @param content 内容
         * @param result 结果
         */
        void showHistory(String content, int result);

    }

    /**
     * searchProduct takes the keyword directly, unlike the history calls, which take none.
     */
    interface ProductSearchPresenter extends ComponentLifecycle {

        /**
         * 搜索商品
         */
        void searchProduct(String keyword);

        /**
         * 添加商品
         */
        void addProduct(Product product);

    }

}
