package app.discount.presenter;

import ui.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.ShopOrder;

import java.util.List;

/**
 * Delivers one load of orders for ShopOrderListPresenter, both for the first load and for every
 * reload.
 */
public class ShopOrderSubscriber extends BaseSubscriber<List<ShopOrder>> {

    public final ShopOrderListPresenter presenter;

    public ShopOrderSubscriber(ShopOrderListPresenter presenter, ToastView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ShopOrder> orders) {
        // No orders hides the loading view and passes nothing to the view.
        if (orders.isEmpty()) {
            presenter.view.loadingView().hide();
        }
        else {
            presenter.view.loadingView().show();
            presenter.view.showShopOrders(orders);
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.showError(presenter.view.loadingView(), t);
    }
}
