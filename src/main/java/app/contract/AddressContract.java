/*
 * Pairs an address-list presenter, which receives callbacks when an address save succeeds or
 * fails, with a view that shows an empty list or an error message.
 */
package app.contract;

import app.common.UserManager;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 地址列表的契约类
 */
public interface AddressContract {

  interface AddressPresenter extends ComponentLifecycle {

    /**
     * 地址保存成功的回调
     */
    void onAddressSaved();

    /**
     * 保存地址失败的回调
     */
    void onAddressFailed();
  }

  /**
   * Also receives login changes and network states through the interfaces it extends.
   */
  interface AddressView extends MvpView, UserManager.OnLoginChangedListener, NetworkView {

    /**
     * 显示地址列表为空
     */
    void showAddressEmpty();

    /**
     * 显示获取地址失败
     *
     * @param message 错误消息
     */
    void showAddressError(String message);
  }
}
