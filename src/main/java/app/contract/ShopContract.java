/*
 * Pairs a shop presenter, which returns the shop and is told when it has loaded, with a view that
 * shows the shop or its empty and loading states.
 */
package app.contract;

import com.module.discount.data.bean.Shop;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 门店的契约类
 */
public interface ShopContract {

  interface ShopPresenter extends ComponentLifecycle {

    Shop getShop();

    /**
     * 门店加载完成
     */
    void onShopLoaded();
  }

  /**
   * The view also reports whether the shop is open.
   */
  interface ShopView extends MvpView {

    /**
     * 获取门店是否开启
     *
     * @return 是否开启
     */
    boolean isShopOpen();

    /**
     * 显示门店为空
     */
    void showShopEmpty();

    /**
     * 显示门店
     *
     * @param data 门店信息
     */
    void showShop(Shop data);

    /**
     * 显示门店加载中
     */
    void showShopLoading();
  }
}
