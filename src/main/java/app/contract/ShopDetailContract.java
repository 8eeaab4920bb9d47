/*
 * Pairs a shop-info presenter, which is told when info loads or fails and can return it, with a
 * view that shows the info, an empty state or loading.
 */
package app.contract;

import app.view.LoadingView;
import com.module.discount.data.bean.Shop;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopDetailContract {

  interface ShopInfoPresenter extends ComponentLifecycle {

    /**
     * 门店信息加载完成
     */
    void onShopInfoLoaded();

    /**
     * 获取门店信息
     *
     * @return 门店信息
     */
    Shop getShopInfo();

    /**
     * 显示门店信息失败
     */
    void onShopInfoFailed();
  }

  /**
   * The view takes the on/off flag for loading shop info, so that state is held on the view side.
   */
  interface ShopInfoView extends MvpView, LoadingView {

    /**
     * 显示门店信息
     *
     * @param shop 门店
     */
    void showShopInfo(Shop shop);

    /**
     * 门店信息是否为空
     */
    void showShopInfoEmpty();

    /**
     * 是否能够加载门店信息
     *
     * @param on 是否允许
     */
    void setShopInfoEnabled(boolean on);
  }
}
