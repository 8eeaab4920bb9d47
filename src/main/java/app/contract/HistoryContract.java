/*
 * Pairs a search history view with a presenter that loads, pages through and clears history.
 */
package app.contract;

import com.module.discount.data.bean.History;

import java.util.List;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface HistoryContract {

    /**
     * The page index and keyword are exposed by the view rather than passed to loadHistory or
     * loadMore, which take no arguments.
     */
    interface HistoryView extends MvpView {

        /**
         * 获取页码
         */
        int getPageIndex();

        /**
         * 获取关键字
         */
        String getKeyword();

        /**
         * 显示历史
         */
        void showHistory(History history);

        /**
         * 显示列表
         */
        void showHistories(List<History> histories);

    }

    /**
     * CouponProductPresenter extends this interface, so its three calls are part of that contract
     * too.
     */
    interface HistoryPresenter extends ComponentLifecycle {

        /**
         * 加载历史
         */
        void loadHistory();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 清空历史
         */
        void clearHistory();

    }

}
