/*
 * Pairs an address list view with a presenter that switches manage mode, reports whether the
 * screen is in select mode and handles a chosen address.
 */
package app.contract;

import com.module.discount.data.bean.Address;

import java.util.List;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface AddressListContract {

    /**
     * Besides the full list, the view gets single-address updates through showAddress, showEdit
     * and showDeleted. Toast, loading and empty states come from its parent interfaces.
     */
    interface AddressListView extends MvpView, ToastView, LoadingView, EmptyView {

        /**
         * 显示
         */
        void showAddress(Address address);

        /**
         * 显示编辑地址
         */
        void showEdit(Address address);

        /**
         * 显示删除
         */
        void showDeleted(Address address);

        /**
         * 显示地址列表
         */
        void showAddresses(List<Address> addresses);

    }

    /**
     * setManaging and isSelectMode are separate members, and the contract does not tie one flag to
     * the other.
     */
    interface AddressListPresenter extends ComponentLifecycle {

        /**
         * 设置编辑
         */
        void setManaging(boolean managing);

        /**
         * 是否选择模式
         */
        boolean isSelectMode();

        /**
         * 选中
         */
        void onSelect(Address address);

    }

}
