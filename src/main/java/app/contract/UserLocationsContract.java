/*
 * Pairs a presenter that can switch LbsInfo loading on, off and read it back with a view that
 * shows one LbsInfo or a list of them. The view draws its network, loading, empty and toast states
 * from the mixed-in view types.
 */
package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.NetworkView;
import app.view.ToastView;
import com.module.discount.data.bean.LbsInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * Has no members of its own and only groups LbsPresenter and LbsView, so each implementer takes
 * one of the nested types.
 */
public interface UserLocationsContract {

  /**
   * Presenter whose load switch can be set and also read back through isLbsEnabled.
   */
  interface LbsPresenter extends ComponentLifecycle {

    /**
     * 设置是否可以加载基站信息
     *
     * @return 是否可以加载
     */
    boolean isLbsEnabled();

    /**
     * 设置是否可以加载
     *
     * @param enabled 是否可以加载
     */
    void setLbsEnabled(boolean enabled);
  }

  /**
   * View that shows either a single LbsInfo or a list of them. Network, loading, empty and toast
   * states come from the mixed-in views.
   */
  interface LbsView extends MvpView, LoadingView, ToastView, EmptyView, NetworkView {

    /**
     * 显示基站
     *
     * @param data 基站信息
     */
    void showLbsInfo(LbsInfo data);

    /**
     * 显示基站数据
     * @param data 数据
     */
    void showLbsInfos(List<LbsInfo> data);
  }
}
