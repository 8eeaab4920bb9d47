/*
 * Groups the three parts used to produce a quotation: the company profile as QuotationCompanyInfo,
 * a list of CompanyCase entries, and the quotation itself as a QuotationInfo held under
 * quotationArea; it only stores and returns these references.
 */
package com.module.discount.data.bean;

import java.util.List;

public class QuotationGenerateInfo
{
    public QuotationCompanyInfo company; // 公司信息
    public List<CompanyCase> companyCases; // 公司案例
    public QuotationInfo quotationArea; // 报价单信息

    public QuotationCompanyInfo getCompany() {
        return company;
    }

    public List<CompanyCase> getCompanyCases() {
        return companyCases;
    }

    public QuotationInfo getQuotationArea() {
        return quotationArea;
    }

    public void setCompany(QuotationCompanyInfo company) {
        this.company = company;
    }

    public void setCompanyCases(List<CompanyCase> companyCases) {
        this.companyCases = companyCases;
    }

    public void setQuotationArea(QuotationInfo quotationArea) {
        this.quotationArea = quotationArea;
    }
}
