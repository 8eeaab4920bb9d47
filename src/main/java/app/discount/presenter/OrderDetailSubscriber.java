/*
 * Implements the plain mvp.Observer rather than BaseSubscriber, so it holds no Dismissible. On a
 * result it switches the ShopOrderPresenter view's state view to content and shows the order. On
 * an error it hands that state view to showError.
 */
package app.discount.presenter;

import app.contract.ShopOrderDetailContract;

import com.module.discount.data.bean.OrderDetail;

import mvp.Observer;

public class OrderDetailSubscriber implements Observer<OrderDetail> {

    public final ShopOrderPresenter presenter;

    public OrderDetailSubscriber(ShopOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderDetail order) {
        presenter.view
                .getStateView().showContent();
        presenter.view.showOrderDetail(order);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(
                presenter.view
                        .getStateView(), e);
    }
}
