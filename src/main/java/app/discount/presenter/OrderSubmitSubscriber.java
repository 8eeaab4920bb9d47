/*
 * Handles the server's reply to submitting an order. The reply's order number is stored on
 * PreOrderPresenter. With no number, TAG_ORDER_PAID is posted at once. With a number, the reply's
 * payment amount is stored and pay() starts payment. The row position given at construction is
 * passed through to pay.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.util.StringUtils;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.OrderDetail;

import app.event.EventTracker;

/**
 * Follows the same order-number rule as OrderPaidSubscriber, but posts no cart-changed event.
 */
public class OrderSubmitSubscriber extends BaseSubscriber<OrderDetail> {
    /**
     * Passed unchanged to presenter.pay as its first argument.
     */
    public final int position;
    public final PreOrderPresenter presenter;

    public OrderSubmitSubscriber(PreOrderPresenter presenter, Dismissible dismissible, int position) {
        super(dismissible);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(OrderDetail detail) {
        // Stored before the check, so the check below reads the number just returned. An empty
        // number takes the first branch.
        presenter.setOrderNo(detail.getOrderNo());
        // With no order number, TAG_ORDER_PAID is posted with the pay money already held.
        // Otherwise the detail's payment is stored before pay() uses it.
        if (StringUtils.isEmpty(presenter.getOrderNo())) {
            // The money posted is whatever the presenter held before this reply, because nothing
            // from the detail has been stored yet.
            EventTracker.post("TAG_ORDER_PAID", presenter.getPayMoney());
        } else {
            presenter.setPayMoney(detail.getPayment());
            // pay reads back the order number and the money just stored from the detail.
            presenter.pay(position, presenter.getOrderNo(), presenter.getPayMoney());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The error is shown with a fixed string resource id as its fallback text.
        presenter.view.showError(e, 2131755551);
    }
}
