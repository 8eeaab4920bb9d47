/*
 * Pairs a business card view with a presenter that is handed a company case, exposes company info
 * and submits it.
 */
package app.contract;

import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.QuotationCompanyInfo;

import app.view.EmptyView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface BusinessCardContract {

    /**
     * showQrCode carries no data, unlike showCase and showCard. Sharing is reported as a plain
     * message string.
     */
    interface BusinessCardView extends MvpView, EmptyView {

        /**
         * 显示案例
         */
        void showCase(CompanyCase companyCase);

        /**
         * 显示名片
         */
        void showCard(BusinessCard businessCard);

        /**
         * 显示二维码
         */
        void showQrCode();

        /**
         * 显示分享信息
         */
        void showShareMessage(String message);

    }

    /**
     * setCase hands the presenter a case. submit takes no arguments, so it works from state the
     * implementation already holds.
     */
    interface BusinessCardPresenter extends ComponentLifecycle {

        /**
         * 提交公司信息
         */
        void submit();

        /**
         * 设置案例
         */
        void setCase(CompanyCase companyCase);

        /**
         * 获取公司信息
         */
        QuotationCompanyInfo getCompanyInfo();

    }

}
