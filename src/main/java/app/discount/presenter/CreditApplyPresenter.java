/*
 * Manages a credit application form. onStart takes the info from the intent or creates a blank
 * one. onCreditApplyLoaded validates that info and submits it for the current user through
 * CreditApplySubmitRepository, with the reply handled by CreditApplySubmitCallback.
 * getCreditApplyInfo returns the same object, so changes made on it are what gets checked and
 * sent.
 */
package app.discount.presenter;

import app.contract.CreditApplyFormContract;

import app.core.Dismissible;

import app.util.StringUtils;
import app.common.UserManager;

import app.discount.api.CreditApplySubmitRepository;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.CreditApplyInfo;

import mvp.BaseMvpPresenter;

public class CreditApplyPresenter extends BaseMvpPresenter<CreditApplySubmitRepository,
        CreditApplyFormContract.CreditApplyView> implements CreditApplyFormContract.CreditApplyPresenter {
    public CreditApplyInfo creditApplyInfo;

    @NonNull
    @Override
    public CreditApplySubmitRepository createModel() {
        return new CreditApplySubmitRepository();
    }

    @Override
    public void onCreditApplyLoaded() {
        String userId = UserManager.getInstance().getUserId();
        // This runs before validation, so it happens even when one of the toasts below stops the
        // submission.
        view.showCreditApplySubmitted();

        // Missing fields are checked first and the view's enabled flag second, and only when both
        // pass is loading shown and the request sent.
        if (isInfoIncomplete(creditApplyInfo)) {
            view.showToast(2131755563);
        } else if (!view.isCreditApplyEnabled()) {
            view.showToast(2131755525);
        } else {
            Dismissible dismissible = view.showLoading();
            model.submitCreditApply(userId, creditApplyInfo,
                    new CreditApplySubmitCallback(this, dismissible));
        }
    }

    @Override
    public CreditApplyInfo getCreditApplyInfo() {
        return creditApplyInfo;
    }

    @Override
    public void onStart() {
        creditApplyInfo = view.getIntent().getParcelableExtra("INTENT_CREDIT_APPLY_INFO");
        if (creditApplyInfo != null) {
            view.showCreditApplyInfo(creditApplyInfo);
        } else {
            // A blank object keeps isInfoIncomplete from dereferencing null when the intent
            // carried no info.
            creditApplyInfo = new CreditApplyInfo();
        }
    }

    /**
     * True when any of the five fields is empty according to StringUtils.isEmpty.
     */
    private boolean isInfoIncomplete(CreditApplyInfo info) {
        return StringUtils.isEmpty(info.getApplicant()) ||
                StringUtils.isEmpty(info.getApplicantID()) ||
                StringUtils.isEmpty(info.getPhone()) ||
                StringUtils.isEmpty(info.getContactCompany()) ||
                StringUtils.isEmpty(info.getGuaranteeLbsId());
    }
}
