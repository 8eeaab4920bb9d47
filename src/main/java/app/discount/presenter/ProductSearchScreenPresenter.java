/*
 * Runs the product search screen with history. onStart loads history through the HistoryPresenter
 * child. setCouponEnabled reads or reuses the keyword, escapes it and fetches matches from
 * SternProductApiImpl into ProductListObserver. searchProduct and addProduct go to the
 * CartPresenterSimple child, and the history calls go to the HistoryPresenter child. Both children
 * are registered in registerComponents and found by class.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Product;

import app.contract.CouponProductContract;

import app.discount.api.SternProductApiImpl;

import mvp.MvpPresenter;

import app.util.StringUtils;

/**
 * Product search screen made of a history child and a cart child presenter.
 */
public class ProductSearchScreenPresenter extends MvpPresenter<SternProductApiImpl, CouponProductContract.CouponProductView>
        implements CouponProductContract.CouponProductPresenter {

    /**
     * The last keyword read from the view, reused when setCouponEnabled(true) is called.
     */
    public String keyword;

    @Override
    public void onStart() {
        super.onStart();
        // History is reloaded on every start.
        loadHistory();
    }

    // When enabled, the previous keyword is searched again instead of reading a new one from the view.
    @Override
    public void setCouponEnabled(boolean enabled) {
        String keyword;
        if (enabled) {
            keyword = this.keyword;
        } else {
            keyword = view.getKeyword();
            this.keyword = keyword;
        }
        // A blank keyword, new or stored, sends no request.
        if (StringUtils.isBlank(keyword)) {
            return;
        }
        // The history child's loadMore runs only for a keyword newly read from the view, not for a
        // repeat.
        if (!enabled) {
            loadMore();
        }
        // Backslashes and spaces are escaped before the keyword is sent.
        String query = this.keyword.replace("\\", "\\\\")
                .replace(" ", "\\ ");
        view.getStateView().showLoading();
        // Results go to a ProductListObserver that holds this presenter.
        model.fetchSternProducts(query, new ProductListObserver(this));
    }

    @Override
    @NonNull
    public SternProductApiImpl createModel() {
        return new SternProductApiImpl();
    }

    @Override
    public void registerComponents(@NonNull MvpPresenter.PresenterComponents components) {
        // Children are looked up later by class through getPresenter. Search and add go to
        // CartPresenterSimple, history calls go to HistoryPresenter.
        components.addAll(new HistoryPresenter(), new CartPresenterSimple());
    }

    @Override
    public void searchProduct(String keyword) {
        // Delegated to the CartPresenterSimple child.
        getSearchChild().searchProduct(keyword);
    }

    @Override
    public void addProduct(Product product) {
        getSearchChild().addProduct(product);
    }

    @Override
    public void loadHistory() {
        // Delegated to the HistoryPresenter child, like clearHistory and loadMore.
        getProductChild().loadHistory();
    }

    @Override
    public void clearHistory() {
        getProductChild().clearHistory();
    }

    @Override
    public void loadMore() {
        getProductChild().loadMore();
    }

    private HistoryPresenter getProductChild() {
        return getComponent(HistoryPresenter.class);
    }

    private CartPresenterSimple getSearchChild() {
        return getComponent(CartPresenterSimple.class);
    }
}
