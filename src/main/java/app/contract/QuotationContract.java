package app.contract;

import com.module.discount.data.bean.QuotationInfo;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface QuotationContract {

    /**
     * showNoQuotation is the empty case of showQuotation.
     */
    interface QuotationView extends MvpView {

        /**
         * 显示没有报价
         */
        void showNoQuotation();

        /**
         * 显示报价
         */
        void showQuotation(QuotationInfo quotation);

    }

    /**
     * getQuotation exposes the loaded quotation.
     */
    interface QuotationPresenter extends ComponentLifecycle {

        /**
         * 加载报价
         */
        void loadQuotation();

        /**
         * 报价信息
         */
        QuotationInfo getQuotation();

    }

}
