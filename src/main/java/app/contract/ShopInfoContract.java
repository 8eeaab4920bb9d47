/*
 * Pairs a shop info view with a presenter that loads shop info.
 */
package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopInfoContract {

    /**
     * showShopInfo takes no data, and the id, name, address and phone are read from the view
     * through getters.
     */
    interface ShopInfoView extends MvpView {

        /**
         * 显示店铺信息
         */
        void showShopInfo();

        /**
         * 获取店铺ID
         */
        String getShopId();

        /**
         * 获取店铺名称
         */
        String getShopName();

        /**
         * 获取店铺地址
         */
        String getShopAddress();

        /**
         * 获取店铺电话
         */
        String getShopPhone();

    }

    interface ShopInfoPresenter extends ComponentLifecycle {

        /**
         * 加载店铺信息
         */
        void loadShopInfo();

    }

}
