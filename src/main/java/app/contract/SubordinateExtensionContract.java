/*
 * Pairs a presenter whose promoted-customer loading is switched on or off with a view that lists
 * those customers and shows loading, toast or empty states.
 */
package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.ExtensionCustomer;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 推广客户的契约
 */
public interface SubordinateExtensionContract {

  interface ExtensionCustomerPresenter extends ComponentLifecycle {

    /**
     * 设置推广客户是否加载数据
     *
     * @param enabled 是否加载
     */
    void setExtensionCustomerEnabled(boolean enabled);
  }

  interface ExtensionCustomerView extends MvpView, LoadingView, ToastView, EmptyView {

    /**
     * 显示推广客户列表
     *
     * @param data 数据
     */
    void showExtensionCustomers(List<ExtensionCustomer> data);
  }
}
