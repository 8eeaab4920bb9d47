/*
 * Pairs an address edit view with a presenter that saves the address and exposes the one being
 * edited through getAddress.
 */
package app.contract;

import androidx.annotation.StringRes;

import com.module.discount.data.bean.Address;

import app.view.EmptyView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface AddressEditContract {

    /**
     * Messages arrive as string resource ids rather than text.
     */
    interface AddressEditView extends MvpView, EmptyView {

        /**
         * 显示信息
         * @param message 信息
         */
        void showMessageRes(@StringRes int message);

        /**
         * 显示保存成功
         */
        void showSaveSuccess();

        /**
         * 显示地址
         */
        void showAddress(Address address);

        /**
         * 保存成功，关闭编辑页
         */
        void showLoading2();

    }

    /**
     * saveAddress takes no arguments, so the address it saves must already be held by the
     * implementation.
     */
    interface AddressEditPresenter extends ComponentLifecycle {

        /**
         * 保存地址
         */
        void saveAddress();

        /**
         * 地址
         */
        Address getAddress();

    }

}
