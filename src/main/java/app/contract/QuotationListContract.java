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
         * 显示
         */
        void showQuotation(QuotationInfo quotationInfo);

    }

    /**
     * The setLoadingMore parameter is named refresh.
     */
    interface QuotationListPresenter extends ComponentLifecycle {

        /**
         * 设置加载更多
         */
        void setLoadingMore(boolean refresh);

        /**
         * 选中
         */
        void onQuotationClick(QuotationInfo quotationInfo);
    }

}
