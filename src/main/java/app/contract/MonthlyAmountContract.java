/*
 * Pairs a presenter whose monthly-amount loading is switched on or off with a view that lists the
 * monthly order amounts.
 */
package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.MonthlyOrderAmount;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 月组总金额的契约
 */
public interface MonthlyAmountContract {

  interface MonthlyAmountPresenter extends ComponentLifecycle {

    /**
     * 设置月组总金额是否加载
     *
     * @param enabled 是否加载
     */
    void setMonthlyAmountEnabled(boolean enabled);
  }

  /**
   * Also covers loading, empty and toast display through the interfaces it extends.
   */
  interface MonthlyAmountView extends MvpView, LoadingView, EmptyView, ToastView {

    /**
     * 显示月组总金额
     *
     * @param data 数据
     */
    void showMonthlyOrderAmounts(List<MonthlyOrderAmount> data);
  }
}
