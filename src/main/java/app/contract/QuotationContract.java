package app.contract;

import com.module.discount.data.bean.QuotationInfo;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface QuotationContract {

    /**
     * fillQuotationFromForm copies the entered values into the presenter's quotation before it is
     * submitted.
     */
    interface QuotationView extends MvpView {

        /**
         * 将表单填入报价
         */
        void fillQuotationFromForm();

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
