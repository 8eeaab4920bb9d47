package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import app.contract.ShopOrderContract;
import com.module.discount.data.bean.ShopOrder;

import java.util.List;

/**
 * Loads the shop's orders for the selection screen. The view itself is passed to the base class as
 * its ToastView.
 */
public class ShopOrderListSubscriber extends BaseSubscriber<List<ShopOrder>> {
    public final ShopOrderSelectPresenter presenter;

    public ShopOrderListSubscriber(ShopOrderSelectPresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ShopOrder> data) {
        // The content state is shown before the merge pushes the list to the view. An empty result
        // is merged too, so no stale selectedOrders remain, and then shows the empty state.
        if (!data.isEmpty()) {
            presenter.view.getStateView().showContent();
            ShopOrderSelectPresenter.applyOrders(presenter, data);
        } else {
            ShopOrderSelectPresenter.applyOrders(presenter, data);
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(
                presenter.view.getStateView(), e);
    }
}
