/*
 * Pairs a company case view with a presenter that loads a case, takes a case selection, and saves
 * or shares a business card. The view exposes its NestedScrollView to callers. Its
 * fillCardFromForm step fills a card from the form, which getBusinessCard then exposes.
 */
package app.contract;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;

import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CompanyCaseContract {

    /**
     * setButtonsVisible takes three flags: overall visibility plus separate share and delete
     * switches.
     */
    interface CompanyCaseView extends MvpView, LoadingView {

        /**
         * 显示案例
         */
        void showCase(CompanyCase data);

        /**
         * 将表单填入名片
         */
        void fillCardFromForm();

        /**
         * 显示
         */
        void showCard(BusinessCard businessCard);

        /**
         * 按钮
         */
        void setButtonsVisible(boolean visible, boolean share, boolean delete);

        /**
         * 滚动视图
         */
        NestedScrollView getScrollView();

    }

    /**
     * getBusinessCard exposes the card that saveCard saves.
     */
    interface CompanyCasePresenter extends ComponentLifecycle {

        /**
         * 加载案例
         */
        void loadCase();

        /**
         * 分享名片图片
         */
        void shareCardImage();

        /**
         * 选择
         */
        void onCaseSelect(CompanyCase data);

        /**
         * 获取名片
         */
        BusinessCard getBusinessCard();

        /**
         * 保存名片
         */
        void saveCard();

    }

}
