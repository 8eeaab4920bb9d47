/*
 * Pairs a presenter that is told when demands have loaded and returns the latest one with a view
 * that shows empty or loading states.
 */
package app.contract;

import com.module.discount.data.bean.Demand;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface DemandContract {

  interface DemandPresenter extends ComponentLifecycle {

    /**
     * 需求加载完成
     */
    void onDemandLoaded();

    /**
     * 获取最新的需求
     *
     * @return 最新需求
     */
    Demand getDemand();
  }

  interface DemandView extends MvpView {

    /**
     * 显示需求为空
     */
    void showDemandEmpty();

    /**
     * 显示需求加载中
     */
    void showDemandLoading();
  }
}
