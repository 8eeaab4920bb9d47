/*
 * Handles an OrderDetail result for PreOrderPresenter. It stores the order number on the
 * presenter, then either posts TAG_ORDER_PAID with the current pay amount or starts payment.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.util.StringUtils;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.OrderDetail;

import app.event.EventTracker;

public class OrderPaidSubscriber extends BaseSubscriber<OrderDetail> {
    public final int position;
    public final PreOrderPresenter presenter;

    public OrderPaidSubscriber(PreOrderPresenter presenter, Dismissible dismissible, int position) {
        super(dismissible);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(OrderDetail detail) {
        presenter.setOrderNo(detail.getOrderNo());
        // The number is written first and then read back, so the branch follows
        // detail.getOrderNo(). If it is empty, the presenter's existing pay amount is posted.
        // Otherwise the pay amount is replaced by detail.getPayment() and pay is called with the
        // stored position.
        if (StringUtils.isEmpty(presenter.getOrderNo())) {
            EventTracker.post("TAG_ORDER_PAID", presenter.getPayMoney());
        } else {
            presenter.setPayMoney(detail.getPayment());
            presenter.pay(position, presenter.getOrderNo(), presenter.getPayMoney());
        }
        // Posted after success in both branches, but never on failure.
        EventTracker.post("TAG_CART_CHANGED");
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755551);
    }
}
