package app.contract;

import com.module.discount.data.bean.QuotationInfo;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface QuotationListContract {

    interface QuotationListView extends MvpView, LoadingView, ToastView {

        /**
         * 显示列表
         * @param quotationList 报价信息列表
         */
        void showQuotations(List<QuotationInfo> quotationList);

        /**
         * 从列表移除
         */
        void removeQuotation(QuotationInfo quotationInfo);

    }

    /**
     * loadQuotations reloads the whole list; its flag shows the loading state first.
     */
    interface QuotationListPresenter extends ComponentLifecycle {

        /**
         * 加载报价单列表，showLoading 为 true 时先显示加载状态
         */
        void loadQuotations(boolean showLoading);

        /**
         * 删除报价单
         */
        void deleteQuotation(QuotationInfo quotationInfo);
    }

}
