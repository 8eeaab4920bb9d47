/*
 * Pairs a credit-sale application presenter, which is told when application data has loaded and
 * returns that data, with a view that shows the info, an empty state or a submitted state.
 */
package app.contract;

import app.view.EmptyView;
import com.module.discount.data.bean.CreditApplyInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 赊销申请的契约
 */
public interface CreditApplyFormContract {

  interface CreditApplyPresenter extends ComponentLifecycle {

    /**
     * 加载申请信息
     */
    void onCreditApplyLoaded();

    /**
     * 获取申请信息
     *
     * @return 申请信息
     */
    CreditApplyInfo getCreditApplyInfo();
  }

  /**
   * Also reports whether applying is currently allowed, so the view holds that flag rather than
   * the presenter.
   */
  interface CreditApplyView extends MvpView, EmptyView {

    /**
     * 显示申请信息
     *
     * @param data 信息
     */
    void showCreditApplyInfo(CreditApplyInfo data);

    /**
     * 返回是否允许赊销申请
     *
     * @return 是否允许
     */
    boolean isCreditApplyEnabled();

    /**
     * 显示赊销已提交
     */
    void showCreditApplySubmitted();

    /**
     * 显示赊销信息为空
     */
    void showCreditApplyEmpty();
  }
}
