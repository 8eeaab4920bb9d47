/*
 * Pairs a presenter that is told when reservation data has loaded with a view that shows a
 * reservation message and network states.
 */
package app.contract;

import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ReservationContract {

  interface ReservationPresenter extends ComponentLifecycle {

    /**
     * 加载预定完成的回调
     */
    void onReservationLoaded();
  }

  interface ReservationView extends MvpView, NetworkView {

    /**
     * 显示预定的信息
     *
     * @param msg 消息
     */
    void showReservationMessage(String msg);
  }
}
