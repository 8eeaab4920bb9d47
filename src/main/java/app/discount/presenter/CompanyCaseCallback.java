/*
 * Subscriber that hands a fetched CompanyCase to the quotation submit view, or shows
 * quotation_view_case_failed on failure. The loading handle passed in goes to BaseSubscriber.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.core.Dismissible;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.R;

public class CompanyCaseCallback extends BaseSubscriber<CompanyCase> {

    private final QuotationSubmitPresenter presenter;

    public CompanyCaseCallback(QuotationSubmitPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CompanyCase companyCase) {
        presenter.view.showCase(companyCase);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showError(t, R.string.quotation_view_case_failed);
    }
}
