/*
 * Pairs a product shelf view with a presenter that refreshes the shelf, puts products on it, adds
 * to cart and exposes the Shop.
 */
package app.contract;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;

import app.view.EmptyView;
import app.view.ErrorView;
import app.view.LoadingView;
import app.view.NetworkView;
import app.view.RefreshView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProductShelfContract {

    /**
     * showShelfResult reports the product along with a shelf flag. The view also gets the search
     * display calls from ProductSearchView.
     */
    interface ProductShelfView extends MvpView, ToastView, LoadingView, NetworkView,
            RefreshView, ErrorView, EmptyView, ProductSearchContract.ProductSearchView {

        /**
         * 显示上架结果
         * @param product 商品
         * @param shelf 上架
         */
        void showShelfResult(Product product, boolean shelf);

    }

    /**
     * setShelfStatus takes the flag, while onShelfUp, onAddToCart and refreshShelf take nothing.
     */
    interface ProductShelfPresenter extends ComponentLifecycle {

        /**
         * 加入购物车
         */
        void onAddToCart();

        /**
         * 刷新
         */
        void refreshShelf();

        /**
         * 上架状态
         */
        void setShelfStatus(boolean shelf);

        /**
         * 上架
         */
        void onShelfUp();

        /**
         * 店铺
         */
        Shop getShop();

    }

}
