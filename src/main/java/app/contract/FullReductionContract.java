package app.contract;

import com.module.discount.data.bean.FullReduction;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface FullReductionContract {

    /**
     * showRemoved receives the reduction that was deleted, showToggled the one switched on or off.
     */
    interface FullReductionView extends MvpView, LoadingView, ToastView {

        /**
         * 显示满减列表
         */
        void showReductions(List<FullReduction> reductions);

        /**
         * 显示已删除的满减
         */
        void showRemoved(FullReduction reduction);

        /**
         * 显示已切换状态的满减
         */
        void showToggled(FullReduction reduction);

    }

    /**
     * addReduction takes the amounts as strings, so parsing and format checks fall to the
     * implementation.
     */
    interface FullReductionPresenter extends ComponentLifecycle {

        /**
         * 切换满减状态
         */
        void toggleReduction(FullReduction reduction);

        /**
         * 添加满减
         */
        void addReduction(String price, String discount);

        /**
         * 删除满减
         */
        void deleteReduction(FullReduction reduction);

        /**
         * 加载满减列表
         */
        void loadReductions(boolean showLoading);

    }

}
