package app.contract;

import com.module.discount.data.bean.WithdrawRecord;

import java.util.List;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface WithdrawRecordContract {

    /**
     * Combines toast, loading and empty views with the record list display.
     */
    interface WithdrawRecordView extends MvpView, ToastView, LoadingView, EmptyView {

        /**
         * 显示列表
         */
        void showRecords(List<WithdrawRecord> records);

    }

    /**
     * The only load control declared is loadRecords, whose flag shows the loading state first.
     */
    interface WithdrawRecordPresenter extends ComponentLifecycle {

        /**
         * 加载提现记录，showLoading 为 true 时先显示加载状态
         */
        void loadRecords(boolean showLoading);

    }

}
