package app.discount.presenter;

import app.callback.ApiCallback;
import app.core.Dismissible;
import com.module.discount.data.bean.CompanyCase;

/**
 * Shows the fetched company case. A failure shows quotation_view_case_failed together with the
 * error.
 */
public class CompanyCaseCallback extends ApiCallback<CompanyCase> {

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
    public void onError(Throwable t) {
        presenter.view.showError(t, R.string.quotation_view_case_failed);
    }
}
