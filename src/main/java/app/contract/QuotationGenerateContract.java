/*
 * Pairs a quotation generation view with a presenter that generates, saves and previews a
 * quotation.
 */
package app.contract;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.QuotationGenerateInfo;
import com.module.discount.data.bean.QuotationInfo;

import app.view.EmptyView;
import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface QuotationGenerateContract {

    /**
     * Like CompanyCaseView, this view exposes its NestedScrollView through getScrollView.
     */
    interface QuotationGenerateView extends MvpView, LoadingView, EmptyView {

        /**
         * 显示报价生成信息
         */
        void showGenerateInfo(QuotationGenerateInfo generateInfo);

        /**
         * 滚动视图
         */
        NestedScrollView getScrollView();

    }

    /**
     * The three actions take no arguments. getQuotationInfo returns a QuotationInfo, while the
     * view receives a separate QuotationGenerateInfo.
     */
    interface QuotationGeneratePresenter extends ComponentLifecycle {

        /**
         * 生成报价
         */
        void generateQuotation();

        /**
         * 保存报价
         */
        void saveQuotation();

        /**
         * 报价信息
         */
        QuotationInfo getQuotationInfo();

        /**
         * 预览报价
         */
        void previewQuotation();

    }

}
