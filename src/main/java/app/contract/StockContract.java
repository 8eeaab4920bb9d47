/*
 * Pairs a stock view with a presenter that loads stock and exposes a Product.
 */
package app.contract;

import androidx.annotation.StringRes;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.StockAddress;

import app.view.EmptyView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface StockContract {

    /**
     * Besides showing the product and a StockAddress, the view enables or disables saving and
     * reports messages as string resource ids.
     */
    interface StockView extends MvpView, EmptyView {

        /**
         * 显示商品
         */
        void showProduct(Product product);

        /**
         * 设置保存可用
         */
        void setSaveEnabled(boolean saveEnabled);

        /**
         * 显示库存已保存
         */
        void showStockSaved();

        /**
         * 显示信息
         * @param messageRes 信息
         */
        void showMessageRes(@StringRes int messageRes);

        /**
         * 显示地址
         */
        void showAddress(StockAddress address);

    }

    /**
     * loadStock takes no arguments, and the Product is available through getProduct.
     */
    interface StockPresenter extends ComponentLifecycle {

        /**
         * 加载库存
         */
        void loadStock();

        /**
         * 商品
         */
        Product getProduct();

    }

}
