package app.contract;

import app.view.ErrorView;
import app.view.LoadingView;
import com.module.discount.data.bean.LocationInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 订单时定位地址列表的契约类
 */
public interface AddressLocationContract {

  /**
   * This presenter also carries the HistoryContract presenter methods, so address lookup and
   * history share one presenter.
   */
  interface AddressLocationPresenter extends ComponentLifecycle, HistoryContract.HistoryPresenter {

    /**
     * 地址定位选择的事件
     *
     * @param info 位置信息
     */
    void onAddressLocationSelected(LocationInfo info);

    /**
     * 定位是否开启
     *
     * @param enabled 是否开启
     */
    void setAddressLocationEnabled(boolean enabled);

    /**
     * 地址定位变化的事件
     *
     * @param info 位置信息
     */
    void onAddressLocationChanged(LocationInfo info);
  }

  /**
   * The view likewise carries the history view, so one screen shows both location results and
   * history.
   */
  interface AddressLocationView extends MvpView, LoadingView, HistoryContract.HistoryView, ErrorView {

    /**
     * 显示地址位置
     *
     * @param data 数据
     */
    void showAddressLocation(LocationInfo data);

    /**
     * 显示定位结果列表
     *
     * @param results 定位结果列表
     */
    void showResults(List<LocationInfo> results);
  }
}
