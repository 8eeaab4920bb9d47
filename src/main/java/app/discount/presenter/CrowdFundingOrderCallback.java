/*
 * Turns the result of submitting a crowd-funding deposit order straight into payment. It stores
 * the order number and the deposit amount on the PreOrderPresenter, then asks it to pay with the
 * pay type fixed at construction.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.util.NumberUtils;

import app.core.Dismissible;

import com.module.discount.data.bean.CrowdFundingSimpleOrder;

public class CrowdFundingOrderCallback extends BaseSubscriber<CrowdFundingSimpleOrder> {
    private final PreOrderPresenter presenter;
    private final int payType;

    public CrowdFundingOrderCallback(PreOrderPresenter presenter, Dismissible toastView, int payType) {
        super(toastView);
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void onSuccess(CrowdFundingSimpleOrder order) {
        presenter.setOrderNo(order.getCrowdFundingDepositOrderNo());
        presenter.setPayMoney(NumberUtils.toBigDecimalString(order.getDepositMoney().doubleValue()));
        // The values are read back through the getters, so both setters must run first; a stored
        // orderNo also makes later loadAccount calls pay directly.
        presenter.pay(payType, presenter.getOrderNo(), presenter.getPayMoney());
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.getView().showError(e, 2131755551);
    }
}
