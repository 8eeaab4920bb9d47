/*
 * Pairs a presenter whose demand-list loading is switched on or off with a view that shows the
 * list, a loading state and toast messages.
 */
package app.contract;

import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.Demand;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

public interface DemandListContract {

  interface DemandListPresenter extends ComponentLifecycle {

    /**
     * 设置需求列表是否加载
     *
     * @param b 是否加载
     */
    void setDemandListEnabled(boolean b);
  }

  interface DemandListView extends MvpView, LoadingView, ToastView {

    /**
     * 显示需求
     *
     * @param demands 需求列表
     */
    void showDemandList(List<Demand> demands);
  }
}
