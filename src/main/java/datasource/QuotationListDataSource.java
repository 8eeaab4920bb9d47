/*
 * Loads a user's quotation list and deletes a quotation by id; the list and the deletion's
 * SimpleResponse come back through separate Observer callbacks.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.QuotationInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 报价单列表的数据源。
 */
public interface QuotationListDataSource extends DisposableCollection<Disposable> {
    void deleteQuotation(String quotationId, Observer<SimpleResponse> observer);

    void loadQuotations(String userId, Observer<List<QuotationInfo>> observer);
}
