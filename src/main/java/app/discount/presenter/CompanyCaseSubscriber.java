/*
 * Passes a loaded CompanyCase straight to the BusinessCardPresenter's view, or reports a failure
 * with a fixed numeric message id; the dismissible given to the constructor goes to
 * BaseSubscriber.
 */
package app.discount.presenter;

import app.contract.CompanyCaseContract;
import app.core.Dismissible;
import com.module.discount.data.bean.CompanyCase;

import subscriber.BaseSubscriber;

public class CompanyCaseSubscriber extends BaseSubscriber<CompanyCase> {
    public final BusinessCardPresenter presenter;

    public CompanyCaseSubscriber(BusinessCardPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CompanyCase data) {
        presenter.view.showCase(data);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755649);
    }
}
