/*
 * Pairs an LbsInfo list view with a presenter that saves a picked location, cancels and switches
 * picking on or off.
 */
package app.contract;

import com.module.discount.data.bean.LbsInfo;

import java.util.List;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.NetworkView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface LbsContract {

    /**
     * Gets toast, loading, empty and network states from its parents, and adds showLocations for
     * the list.
     */
    interface LbsView extends MvpView, ToastView, LoadingView, EmptyView, NetworkView {

        /**
         * 显示列表
         */
        void showLocations(List<LbsInfo> locations);

    }

    /**
     * saveLocation takes one LbsInfo. cancel takes a boolean named backToTop, and setPicking takes
     * the picking flag.
     */
    interface LbsPresenter extends ComponentLifecycle {

        /**
         * 保存城市
         * @param location 城市
         */
        void saveLocation(LbsInfo location);

        /**
         * 取消
         */
        void cancel(boolean backToTop);

        /**
         * 设置选择状态
         */
        void setPicking(boolean picking);

    }

}
