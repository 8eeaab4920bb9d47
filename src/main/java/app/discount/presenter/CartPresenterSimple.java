/*
 * Presenter whose two entry points both check the login state through UserManager first.
 * searchProduct shows a loading indicator and calls sendSmsCode with the user id, the given code
 * and 1, handing the reply to CartChangeCallback; addProduct picks one of three view actions for a
 * product. ShopProductsPresenter registers it as a component and forwards both calls here.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.view.ErrorView;

import app.common.UserManager;
import app.contract.ProductSearchContract.ProductSearchPresenter;
import app.contract.ProductSearchContract.ProductSearchView;
import app.core.Dismissible;
import app.discount.api.SmsCodeRepository;

import com.module.discount.data.bean.Product;

import mvp.BaseMvpPresenter;
import mvp.MvpView;

public class CartPresenterSimple extends BaseMvpPresenter<SmsCodeRepository, MvpView> implements ProductSearchPresenter {

    @Override
    public
    @NonNull
    SmsCodeRepository createModel() {
        return new SmsCodeRepository();
    }

    @Override
    public void searchProduct(String code) {
        if (!UserManager.getInstance().isLoggedIn()) {
            ((ErrorView) view).navigateToLogin();
            return;
        }
        Dismissible dismissible = view.showLoading();
        String userId = UserManager.getInstance().getUserId();
        model.sendSmsCode(userId, code, 1,
                new CartChangeCallback(this, dismissible));
    }

    @Override
    public void addProduct(Product product) {
        if (product == null) {
            return;
        }
        MvpView realView = view;
        // A null product, or a view that is not a ProductSearchView, makes this call a silent
        // no-op.
        if (!(realView instanceof ProductSearchView)) {
            return;
        }
        ProductSearchView view = (ProductSearchView) realView;
        if (!UserManager.getInstance().isLoggedIn()) {
            view.navigateToLogin();
        } else if (product.isSternFile()) {
            view.showHistory(product.getId(), 1);
        } else {
            view.showSearchResult(product.getId(), product.getVolume());
        }
    }

}
