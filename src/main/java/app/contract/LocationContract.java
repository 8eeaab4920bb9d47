package app.contract;

import app.common.LocationHelper;
import app.common.UserManager;
import app.view.ErrorView;
import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.LocationInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 定位地址列表的契约类
 */
public interface LocationContract {

  /**
   * Presenter for the location list. It is also the LocationHelper callback and a login listener,
   * so one object handles location results and login changes.
   */
  interface LocationPresenter extends ComponentLifecycle, LocationHelper.LocationCallback,
      UserManager.OnLoginChangedListener {

    /**
     * 更新位置是否开启
     *
     * @param update 位置信息
     */
    void setLocationEnabled(boolean update);

    /**
     * 定位选择的事件
     *
     * @param location 位置信息
     */
    void onLocationSelected(LocationInfo location);

    /**
     * 点赞位置（未登录时转到登录）
     *
     * @param location 位置信息
     */
    void praiseLocation(LocationInfo location);

    /**
     * 获取城市列表下标
     *
     * @return 城市列表的下标
     */
    int getPosition();

    /**
     * Asks for a fresh location fix.
     */
    void requestCurrentLocation();
  }

  /**
   * View for the location list. Loading, errors, toasts and paging come from the mixed-in views.
   */
  interface LocationView extends MvpView, LoadingView, ToastView, LoadMoreView, ErrorView {

    /**
     * 显示定位信息
     *
     * @param data 信息
     */
    void showLocation(LocationInfo data);

    /**
     * 显示定位列表
     *
     * @param data 数据
     */
    void showLocations(List<LocationInfo> data);
  }
}
