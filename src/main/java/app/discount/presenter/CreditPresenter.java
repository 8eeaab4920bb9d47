package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;

import app.contract.CreditInfoContract;

import app.discount.api.CreditInfoRepository;

import mvp.BaseMvpPresenter;

public class CreditPresenter extends BaseMvpPresenter<CreditInfoRepository, CreditInfoContract.CreditInfoView>
        implements CreditInfoContract.CreditInfoPresenter {

    @Override
    @NonNull
    public CreditInfoRepository createModel() {
        return new CreditInfoRepository();
    }

    @Override
    public void onStart() {
        // The empty state is shown first. onCreditInfoLoaded is public so the view can call it again
        // to retry.
        view.showCreditInfoEmpty();
        onCreditInfoLoaded();
    }

    @Override
    public void onCreditInfoLoaded() {
        String userId = UserManager.getInstance().getUserId();
        // The view itself serves as the ToastView for error messages.
        model.getCreditInfo(userId, new CreditInfoObserver(this, view));
    }
}
