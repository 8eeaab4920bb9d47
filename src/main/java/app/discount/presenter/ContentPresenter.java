/*
 * Loads the brand list when the presenter starts. It puts the view's state view into loading, then
 * asks a new BrandRepository for brands, and a BrandListObserver bound to this presenter receives
 * the result.
 */
package app.discount.presenter;

import app.contract.BrandContract;

import androidx.annotation.NonNull;

import app.discount.api.BrandRepository;

import mvp.BaseMvpPresenter;

public class ContentPresenter extends BaseMvpPresenter<BrandRepository, BrandContract.BrandView> implements BrandContract.BrandPresenter {
    @Override
    public void onStart() {
        loadBrands();
    }

    @Override
    public void loadBrands() {
        view.getStateView().showLoading();
        model.loadBrands(new BrandListObserver(this));
    }

    @NonNull
    @Override
    public BrandRepository createModel() {
        return new BrandRepository();
    }
}
