/*
 * Puts the credit order detail screen into its loading state when it starts. onStart delegates to
 * onCreditOrderDetailLoaded, which only calls showLoading and makes no model call.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.CreditOrderDetailContract;

import app.discount.api.PlaceholderRepository;

import mvp.BaseMvpPresenter;

public class RefreshPresenter extends BaseMvpPresenter<PlaceholderRepository, CreditOrderDetailContract.CreditOrderDetailView>
        implements CreditOrderDetailContract.CreditOrderDetailPresenter {

    @Override
    public void onCreditOrderDetailLoaded() {
        view.getStateView().showLoading();
    }

    @Override
    public void onStart() {
        onCreditOrderDetailLoaded();
    }

    @Override
    @NonNull
    public PlaceholderRepository createModel() {
        return new PlaceholderRepository();
    }
}
