/*
 * Pairs a presenter that is told once a credit order detail has loaded with a view that shows that
 * detail and a loading state.
 */
package app.contract;

import app.view.LoadingView;
import com.module.discount.data.bean.CreditOrderDetail;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CreditOrderDetailContract {

  interface CreditOrderDetailPresenter extends ComponentLifecycle {

    /**
     * 加载赊销订单详情完成
     */
    void onCreditOrderDetailLoaded();
  }

  interface CreditOrderDetailView extends MvpView, LoadingView {

    /**
     * 显示赊销订单详情
     *
     * @param data 订单详情
     */
    void showCreditOrderDetail(CreditOrderDetail data);
  }
}
