/*
 * Puts the shop orders loaded by ShopOrderListPresenter into its view. An empty list shows the
 * empty state, a non-empty list shows the orders, and a failure shows an error on the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.ShopOrder;

import java.util.List;

public class ShopOrderSubscriber extends BaseSubscriber<List<ShopOrder>> {

    public final ShopOrderListPresenter presenter;

    public ShopOrderSubscriber(ShopOrderListPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ShopOrder> orders) {
        // With zero orders, showShopOrders is skipped and the content state is never shown.
        if (orders.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        }
        else {
            presenter.view.getStateView().showContent();
            presenter.view.showShopOrders(orders);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failures are reported against the same state view that showed the loading state.
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
