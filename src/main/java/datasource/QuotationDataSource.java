/*
 * Reads an agency's business card, submits quotation company info and uploads a company case. The
 * submit answers with a SimpleResponse, while the upload answers with a CompanyCase object through
 * its Observer.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.QuotationCompanyInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 报价公司信息的数据源。
 */
public interface QuotationDataSource extends DisposableCollection<Disposable> {
    void getBusinessCard(String agencyId, Observer<BusinessCard> observer);

    void submitQuotationCompany(QuotationCompanyInfo companyInfo, Observer<SimpleResponse> observer);

    void uploadCompanyCase(CompanyCase companyCase, Observer<CompanyCase> observer);
}
