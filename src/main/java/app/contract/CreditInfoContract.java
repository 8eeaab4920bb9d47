/*
 * Pairs a presenter that is told when credit info finishes loading with a view that shows that
 * info, an empty state or toast messages.
 */
package app.contract;

import app.view.ToastView;
import com.module.discount.data.bean.CreditInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 赊销信息的契约
 */
public interface CreditInfoContract {

  interface CreditInfoPresenter extends ComponentLifecycle {

    /**
     * 加载赊销信息完成
     */
    void onCreditInfoLoaded();
  }

  interface CreditInfoView extends MvpView, ToastView {

    /**
     * 显示赊销信息
     *
     * @param data 赊销信息
     */
    void showCreditInfo(CreditInfo data);

    /**
     * 获取赊销信息是否为空
     */
    void showCreditInfoEmpty();
  }
}
