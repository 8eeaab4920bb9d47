/*
 * Maps a credit apply status onto PersonalPresenter's view, and treats a failure whose message is
 * exactly redirect as having no apply info.
 */
package app.discount.presenter;

import app.contract.CreditApplyContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.CreditApplyInfo;

/**
 * Handles the credit apply info requested by PersonalPresenter.submitApply.
 */
public class CreditApplySubscriber extends BaseSubscriber<CreditApplyInfo> {

    public final PersonalPresenter presenter;

    public CreditApplySubscriber(PersonalPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CreditApplyInfo data) {
        int status = data.getApplyStatus();
        // Statuses 0, 1 and 2 share the empty view, 3 shows the info and 4 hides the submitting
        // state; any other value changes nothing.
        if (status == 1 ||
                status == 2 ||
                status == 0) {
            presenter.view.showEmpty();
        } else if (status == 3) {
            presenter.view.showApplyInfo(data);
        } else if (status == 4) {
            presenter.view.hideSubmitting();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Comparing from the literal keeps a null message on the error branch.
        if ("redirect".equals(e.getMessage())) {
            presenter.view.showApplyInfo(null);
        } else {
            presenter.view.showError(e, R.string.api_exception_internal_error);
        }
    }
}
