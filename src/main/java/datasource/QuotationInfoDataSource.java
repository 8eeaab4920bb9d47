/*
 * Submits a QuotationInfo and answers with a Response wrapping a QuotationInfo, rather than with a
 * plain SimpleResponse.
 */
package datasource;

import com.module.discount.data.Response;
import com.module.discount.data.bean.QuotationInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 报价信息提交的数据源。
 */
public interface QuotationInfoDataSource extends DisposableCollection<Disposable> {
    void submitQuotationInfo(QuotationInfo quotation, Observer<Response<QuotationInfo>> observer);
}
