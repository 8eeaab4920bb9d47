package app.discount.presenter;

import androidx.annotation.NonNull;

import app.contract.CreditOrderDetailContract;

import app.discount.api.PlaceholderRepository;

import mvp.BaseMvpPresenter;

/**
 * Only shows the load-more indicator; neither refresh nor onStart calls the model.
 */
public class RefreshPresenter extends BaseMvpPresenter<PlaceholderRepository, CreditOrderDetailContract.View>
        implements CreditOrderDetailContract.Presenter {

    @Override
    public void refresh() {
        view.getStateView().showLoadMore();
    }

    @Override
    public void onStart() {
        refresh();
    }

    @Override
    @NonNull
    public PlaceholderRepository createModel() {
        return new PlaceholderRepository();
    }
}
