/*
 * Saves the whole list of form items for one quotation area in a single call, and reports the
 * outcome as a SimpleResponse to the Observer.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.QuotationFormItem;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 报价表单保存的数据源。
 */
public interface QuotationFormDataSource extends DisposableCollection<Disposable> {
    void saveQuotationForm(String quotationAreaId, List<QuotationFormItem> formItems, Observer<SimpleResponse> observer);
}
