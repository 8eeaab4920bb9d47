/*
 * Pairs a location select view with a presenter that starts locating and tracks a locating flag.
 * The presenter also extends LocationHelper.LocationCallback, so the same object can be given to
 * LocationHelper as its callback. It exposes the current LbsInfo through getLocation.
 */
package app.contract;

import androidx.annotation.StringRes;

import com.module.discount.data.bean.LbsInfo;

import app.common.LocationHelper;
import app.view.EmptyView;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface LbsSelectContract {

    /**
     * Messages come either as a string resource id or as raw text. requestPermission and
     * hideLocating are view calls with no arguments, and showAddress takes the address and city as
     * separate strings.
     */
    interface LbsSelectView extends MvpView, NetworkView, EmptyView {

        /**
         * 显示地址
         */
        void showAddress(String address,String city);

        /**
         * 显示定位
         * @param lbsInfo 定位信息
         */
        void showLocation(LbsInfo lbsInfo);

        /**
         * 请求权限
         */
        void requestPermission();

        /**
         * 隐藏定位中
         */
        void hideLocating();

        /**
         * 提示
         * @param stringRes 提示信息
         */
        void showMessageRes(@StringRes int stringRes);

        /**
         * 提示
         * @param text 提示信息
         */
        void showMessage(String text);

    }

    /**
     * setLocating takes the flag as a plain boolean alongside startLocate, which takes nothing.
     */
    interface LbsSelectPresenter extends ComponentLifecycle, LocationHelper.LocationCallback {

        /**
         * 位置
         */
        LbsInfo getLocation();

        /**
         * 定位中
         */
        void setLocating(boolean locating);

        /**
         * 开始定位
         */
        void startLocate();

    }

}
