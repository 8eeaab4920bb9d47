/*
 * Pairs a control system view with a presenter whose one declared call is loadData.
 */
package app.contract;

import androidx.annotation.StringRes;

import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;

import java.util.List;

import app.view.LoadMoreView;
import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ControlSystemContract {

    /**
     * Results arrive as two separate lists, control systems and power supplies, and messages
     * arrive as string resource ids. Loading and load-more states come from the parent interfaces.
     */
    interface ControlSystemView extends MvpView, LoadingView, LoadMoreView {

        /**
         * 显示列表
         */
        void showControlSystems(List<ControlSystem> list);

        /**
         * 显示电源列表
         */
        void showPowerSupplies(List<PowerSupply> list);

        /**
         * 显示信息
         */
        void showMessageRes(@StringRes int messageRes);

    }

    interface ControlSystemPresenter extends ComponentLifecycle {
        /**
         * 获取数据
         */
        void loadData();
    }

}
