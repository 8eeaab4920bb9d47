/*
 * Builds a coupon product screen by combining the history and product search contracts with a
 * results list.
 */
package app.contract;

import com.module.discount.data.bean.Product;

import java.util.List;

import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CouponProductContract {

    /**
     * Inherits getPageIndex and getKeyword from HistoryView and the search display calls from
     * ProductSearchView.
     */
    interface CouponProductView extends MvpView, LoadingView, HistoryContract.HistoryView,
            ProductSearchContract.ProductSearchView {

        /**
         * 显示结果
         */
        void showResults(List<Product> data);

    }

    /**
     * Gets loadHistory, loadMore, clearHistory, searchProduct and addProduct by inheritance, and
     * adds setCouponEnabled as its own call.
     */
    interface CouponProductPresenter extends ComponentLifecycle, HistoryContract.HistoryPresenter,
            ProductSearchContract.ProductSearchPresenter {

        /**
         * 设置优惠券可用
         */
        void setCouponEnabled(boolean couponEnabled);

    }

}
