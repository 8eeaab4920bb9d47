/*
 * Loads the current user's credit application progress whenever the screen starts. onStart calls
 * onCreditApplyInfoLoaded. That method puts the state view into loading and asks
 * CreditApplyInfoRepository for the data, passing a CreditApplyObserver bound to this presenter.
 * getCreditApplyInfoResult returns whatever creditApplyInfo currently holds.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;
import app.contract.CreditApplyInfoContract;
import app.discount.api.CreditApplyInfoRepository;

import com.module.discount.data.bean.CreditApplyInfo;

import mvp.BaseMvpPresenter;

public class CreditApplyProgressPresenter extends BaseMvpPresenter<CreditApplyInfoRepository, CreditApplyInfoContract.CreditApplyInfoView> implements CreditApplyInfoContract.CreditApplyInfoPresenter {
    /**
     * Nothing in this class assigns this field, so getCreditApplyInfoResult returns null until it
     * is set elsewhere.
     */
    public CreditApplyInfo creditApplyInfo;

    @Override
    public
    @NonNull
    CreditApplyInfoRepository createModel() {
        return new CreditApplyInfoRepository();
    }

    @Override
    public void onCreditApplyInfoLoaded() {
        // Every start shows the loading state and fetches again, using the user id read at call
        // time.
        view.getStateView().showLoading();
        // Read on each call, so a change of user between starts is picked up.
        String userId = UserManager.getInstance().getUserId();
        // The observer holds this presenter, so the result and any error reach this presenter's
        // view through it.
        model.getCreditApplyInfo(userId, new CreditApplyObserver(this));
    }

    @Override
    public void onStart() {
        onCreditApplyInfoLoaded();
    }

    @Override
    public CreditApplyInfo getCreditApplyInfoResult() {
        return creditApplyInfo;
    }
}
