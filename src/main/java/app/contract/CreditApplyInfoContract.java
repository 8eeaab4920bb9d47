/*
 * Pairs a presenter that is told when credit application info has loaded and returns the result
 * with a view that can toggle loading and show empty or retry states.
 */
package app.contract;

import app.view.LoadingView;
import com.module.discount.data.bean.CreditApplyInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CreditApplyInfoContract {

  interface CreditApplyInfoPresenter extends ComponentLifecycle {

    /**
     * 获取申请信息完成
     */
    void onCreditApplyInfoLoaded();

    CreditApplyInfo getCreditApplyInfoResult();
  }

  interface CreditApplyInfoView extends MvpView, LoadingView {

    /**
     * 设置是否可以加载申请信息
     *
     * @param on 是否加载
     */
    void setCreditApplyInfoEnabled(boolean on);

    /**
     * 显示申请信息为空
     */
    void showCreditApplyInfoEmpty();

    /**
     * 显示重试
     */
    void showCreditApplyInfoRetry();
  }
}
