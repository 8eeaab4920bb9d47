/*
 * Pairs a stock-address presenter, which also receives location callbacks, with a view that moves
 * between loading, empty, error, retry and shown states for the address.
 */
package app.contract;

import androidx.annotation.StringRes;

import app.common.LocationHelper;
import app.view.EmptyView;
import com.module.discount.data.bean.StockAddress;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 更新上传单据的契约
 */
public interface StockAddressContract {

  /**
   * Besides the load success and failure callbacks, the presenter returns the current stock
   * address to callers.
   */
  interface StockAddressPresenter extends ComponentLifecycle, LocationHelper.LocationCallback {

    /**
     * 门店地址加载完成
     */
    void onStockAddressLoaded();

    /**
     * 获取门店地址
     *
     * @return 门店地址
     */
    StockAddress getStockAddress();

    /**
     * 显示门店地址失败
     */
    void onStockAddressFailed();
  }


  /**
   * Errors arrive as string resource ids rather than text, and the view can show only the address
   * name or hide the address entirely, separate from its empty and retry states.
   */
  interface StockAddressView extends MvpView, EmptyView {

    /**
     * 门店为空
     */
    void showStockAddressEmpty();

    /**
     * 显示门店
     *
     * @param data 门店
     */
    void showStockAddress(StockAddress data);

    /**
     * 门店加载中
     */
    void showStockAddressLoading();

    /**
     * 门店加载失败
     *
     * @param msg 错误消息
     */
    void showStockAddressError(@StringRes int msg);

    /**
     * 显示门店重试
     */
    void showStockAddressRetry();

    /**
     * 显示门店名称
     *
     * @param stockAddressName 门店名称
     */
    void showStockAddressName(String stockAddressName);

    /**
     * 隐藏门店信息
     */
    void hideStockAddress();
  }
}
