package app.discount.presenter;

import app.contract.OrderDetailContract2;

import com.module.discount.data.bean.OrderDetail;

import mvp.Observer;

public class OrderDetailSubscriber implements Observer<OrderDetail> {

    public final ShopOrderPresenter presenter;

    public OrderDetailSubscriber(ShopOrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The loading indicator is dismissed before the order is shown.
     */
    @Override
    public void onNext(OrderDetail order) {
        ((OrderDetailContract2.OrderDetailView) ShopOrderPresenter.getView1(presenter))
                .getStateView().showContent();
        ((OrderDetailContract2.OrderDetailView) ShopOrderPresenter.getView2(presenter)).showOrderDetail(order);
    }

    /**
     * The loading indicator is handed to showError rather than dismissed here.
     */
    @Override
    public void onError(Throwable e) {
        ((OrderDetailContract2.OrderDetailView) ShopOrderPresenter.getView4(presenter)).showError(
                ((OrderDetailContract2.OrderDetailView) ShopOrderPresenter.getView3(presenter))
                        .getStateView(), e);
    }
}
