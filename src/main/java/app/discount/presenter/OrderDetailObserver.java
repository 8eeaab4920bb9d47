/*
 * Receives a loaded OrderDetail for OrderDetailPresenter. The detail is stored on the presenter
 * first, so payOrder and setOrderStatus can use it, and then the content state and the detail are
 * shown; errors go to the state view's error display.
 */
package app.discount.presenter;

import com.module.discount.data.bean.OrderDetail;

import app.contract.OrderDetailContract;

import mvp.Observer;

public class OrderDetailObserver implements Observer<OrderDetail> {
    public final OrderDetailPresenter presenter;

    public OrderDetailObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderDetail d) {
        OrderDetailPresenter.setOrderDetail(presenter, d);
        presenter.view.getStateView().showContent();
        presenter.view.showOrderDetail(d);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(
                presenter.view.getStateView(), e);
    }
}
