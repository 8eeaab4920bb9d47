package app.contract;

import com.module.discount.data.bean.BankCard;

import java.util.List;

import app.view.EmptyView;
import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface BankCardListContract {

    /**
     * Shared base for the list and select views.
     */
    interface BankCardListBaseView extends MvpView, LoadingView, ToastView {

        /**
         * 显示列表
         */
        void showCards(List<BankCard> bankCards);

    }

    /**
     * Adds empty-state control to the base list view.
     */
    interface BankCardListView extends BankCardListBaseView, EmptyView {

        /**
         * 显示银行卡
         */
        void showCard(BankCard data);

        /**
         * 显示空视图
         */
        void setEmptyVisible(boolean empty);

    }

    /**
     * Declares nothing itself. It only combines the base view with LoadMoreView.
     */
    interface BankCardListSelectView extends BankCardListBaseView, LoadMoreView {

    }

    /**
     * loadCards' flag only decides whether the loading state is shown first. getFromWhere returns
     * the launch source.
     */
    interface BankCardListPresenter extends ComponentLifecycle {

        /**
         * 删除（解绑）银行卡
         */
        void deleteCard(BankCard bankCard);

        /**
         * 加载银行卡，reloading 为 true 时先显示加载状态
         */
        void loadCards(boolean reloading);

        /**
         * 获取打开来源（INTENT_FROM_WHERE）
         */
        int getFromWhere();

    }

}
