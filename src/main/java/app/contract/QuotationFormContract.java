/*
 * Pairs a quotation form view with a presenter that exposes the form's QuotationInfo and submits
 * the form.
 */
package app.contract;

import com.module.discount.data.bean.QuotationFormItem;
import com.module.discount.data.bean.QuotationInfo;

import java.util.List;

import app.view.EmptyView;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface QuotationFormContract {

    /**
     * The editable flag of showForm goes along with the form data, and getFormItems hands back the
     * current list of form items.
     */
    interface QuotationFormView extends MvpView, EmptyView, NetworkView {

        /**
         * 显示表单
         */
        void showForm(QuotationInfo formInfo, boolean editable);

        /**
         * 显示表单标题
         */
        void showFormTitle(String customerName);

        /**
         * 获取表格项目列表
         * @return 表格项目列表
         */
        List<QuotationFormItem> getFormItems();

    }

    /**
     * submitForm takes no arguments. The form data is reachable through getFormInfo and through
     * getFormItems on the view.
     */
    interface QuotationFormPresenter extends ComponentLifecycle {

        /**
         * 获取报价表单
         */
        QuotationInfo getFormInfo();

        /**
         * 提交表单
         */
        void submitForm();

    }

}
