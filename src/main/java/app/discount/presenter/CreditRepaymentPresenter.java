/*
 * Runs the payment screen for an order. onCreate reads the PayInfo from the intent. onStart
 * registers for events and shows the amount. onOrderPayLoaded picks a payment path from the view's
 * pay type and calls PaymentRepository, with callbacks bound to this presenter. Repaid and
 * voucher-upload events then update or close the screen until onDestroy unregisters.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.common.TaggedValue;
import app.contract.OrderPayContract;
import app.core.Dismissible;
import app.discount.api.PaymentRepository;
import app.event.EventTracker;
import com.module.discount.data.bean.PayInfo;
import mvp.BaseMvpPresenter;
import org.greenrobot.eventbus.Subscribe;

/**
 * 线上支付的Presenter
 */
public class CreditRepaymentPresenter extends BaseMvpPresenter<PaymentRepository, OrderPayContract.OrderPayView> implements OrderPayContract.OrderPayPresenter {

    /**
     * The single source for the amount, the order number and the data sent to both pay calls.
     */
    public PayInfo payInfo;

    @NonNull
    @Override
    public PaymentRepository createModel() {
        return new PaymentRepository();
    }

    @Override
    public void onCreate() {
        // payInfo is read only here, and onStart and every payment path dereference it, so the
        // intent must carry INTENT_PAY_INFO.
        payInfo = view.getIntent().getParcelableExtra("INTENT_PAY_INFO");
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        // The presenter stays registered until onDestroy, so TAG_ORDER_REPAID and
        // TAG_REPAYMENT_VOUCHER_UPLOADED reach this screen.
        EventTracker.register(this);

        // Depends on onCreate having run first, since payInfo is set there.
        view.showPayAmount(payInfo.getPayment());
    }

    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onOrderPaid(TaggedValue taggedValue) {
        // A repaid order keeps the screen open and refreshes the shown status. A voucher upload
        // closes the screen.
        if (taggedValue.hasTag("TAG_ORDER_REPAID")) {
            // 订单已还款，更新支付状态
            view.showPayStatus(payInfo.getPayment());
        } else if (taggedValue.hasTag("TAG_REPAYMENT_VOUCHER_UPLOADED")) {
            // 线下还款已成功提交
            view.finish();
        }
    }

    @Override
    public void onOrderPayLoaded() {
        // 去付款
        int payType = view.getPayType();

        // Pay type 1 calls payByAlipay, 2 calls payByWechat, and 3 only shows the order number.
        // Any other value does nothing.
        switch (payType) {
            case 1:
                payWithBalance();
                break;
            case 2:
                queryPayStatus();
                break;
            case 3:
                // Type 3 opens no loading dialog and makes no request. It only displays the order
                // number from payInfo.
                view.showPayInfo(payInfo.getOrderNo());
                break;
        }
    }

    /**
     * Handles pay type 1. The loading handle goes into the repository call itself, along with a
     * PayResultObserver bound to this presenter.
     */
    private void payWithBalance() {
        Dismissible dismiss = view.showLoading();
        // The view's context is cast to AppCompatActivity, so the view must be hosted by one.
        model.payByAlipay((AppCompatActivity) view.getContext(), dismiss,
            payInfo, new PayResultObserver(this));
    }

    /**
     * Handles pay type 2, with the same AppCompatActivity cast. Here the loading handle goes to
     * the PayCheckCallback rather than to the repository call.
     */
    private void queryPayStatus() {
        Dismissible dismiss = view.showLoading();
        model.payByWechat((AppCompatActivity) view.getContext(), payInfo,
            new PayCheckCallback(this, dismiss));
    }
}
