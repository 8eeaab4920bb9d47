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
     * The only paging control declared is the setLoadingMore flag.
     */
    interface WithdrawRecordPresenter extends ComponentLifecycle {

        /**
         * 设置加载更多
         */
        void setLoadingMore(boolean loadingMore);

    }

}
