package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.StockAddress;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 库存地址列表的契约
 */
public interface StockAddressListContract {

  /**
   * Presenter whose load switch can also be read back through isStockAddressListEnabled.
   */
  interface StockAddressListPresenter extends ComponentLifecycle {

    /**
     * 设置门店地址是否可以加载
     *
     * @param on 是否加载
     */
    void setStockAddressListEnabled(boolean on);

    /**
     * 判断是否可以加载
     *
     * @return 是否加载
     */
    boolean isStockAddressListEnabled();
  }

  /**
   * View that can add or remove a single address, as well as show the whole list.
   */
  interface StockAddressListView extends MvpView, LoadingView, EmptyView, ToastView {

    /**
     * 显示门店地址列表
     *
     * @param data 数据
     */
    void showStockAddressList(List<StockAddress> data);

    /**
     * 添加门店地址
     *
     * @param address 门店地址
     */
    void addStockAddress(StockAddress address);

    /**
     * 移除门店地址
     *
     * @param address 门店地址
     */
    void removeStockAddress(StockAddress address);
  }
}
