/*
 * Lists the current user's crowdfunding orders and lets them be cancelled or paid. onStart
 * registers for events and loads the list. setCrowdFundingEnabled fetches orders from
 * CrowdFundingRepository into CrowdFundingOrdersSubscriber. Cancels go to
 * CrowdFundingOrderCancelSubscriber, and payments go to the PayPresenter child. Paid, cancelled
 * and voucher-upload events all trigger a fresh reload until onDestroy unregisters.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import app.contract.CrowdFundingOrderContract;
import app.core.Dismissible;
import app.common.TaggedValue;
import app.common.UserManager;
import app.discount.api.CrowdFundingRepository;

import com.module.discount.data.bean.PayInfo;

import mvp.MvpPresenter;

import app.event.EventTracker;

/**
 * Crowdfunding order list presenter. Payment is delegated to the PayPresenter component added in
 * registerComponents.
 */
public class CrowdFundingOrdersPresenter extends MvpPresenter<CrowdFundingRepository, CrowdFundingOrderContract.CrowdFundingOrderView>
        implements CrowdFundingOrderContract.CrowdFundingOrderPresenter {

    @Override
    public void onStart() {
        super.onStart();
        // Registration lets the paid, cancelled and voucher-upload events reload the list.
        EventTracker.register(this);
        // The first load of each start shows the loading state.
        setCrowdFundingEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    @Override
    public void registerComponents(@NonNull PresenterComponents components) {
        // PayPresenter is the only component. getOrderModel finds it later by class.
        components.addAll(new PayPresenter());
    }

    @Override
    public @NonNull
    CrowdFundingRepository createModel() {
        return new CrowdFundingRepository();
    }

    @Override
    public void onCrowdFundingFailed(String orderId) {
        // For example, a successful cancel makes the subscriber post TAG_ORDER_CANCELED.
        // onOrderChanged receives that event and calls setCrowdFundingEnabled(true), which reloads
        // the list.
        Dismissible dismissible = view.showLoading();
        model.cancelCrowdFunding(orderId, new CrowdFundingOrderCancelSubscriber(this, dismissible));
    }

    @Override
    public void onCrowdFundingPay(int orderFrom, int payType, String orderNo, String payMoney) {
        // Looks up the PayPresenter added in registerComponents and hands it the payment details.
        PayPresenter presenter = getOrderModel();
        // PayInfo.obtain receives the four values in the order the view passed them.
        presenter.selectPayInfo(PayInfo.obtain(orderFrom, payType, orderNo, payMoney));
    }

    @Subscribe
    public void onOrderChanged(TaggedValue event) {
        // Each handled tag triggers the same refreshing reload. Any other tag is ignored.
        if (event.hasTag("TAG_ORDER_PAID")) {
            setCrowdFundingEnabled(true);
        } else if (event.hasTag("TAG_ORDER_CANCELED")) {
            setCrowdFundingEnabled(true);
        } else if (event.hasTag("TAG_DEPOSIT_VOUCHER_UPLOADED")) {
            setCrowdFundingEnabled(true);
        } else if (event.hasTag("TAG_TAIL_VOUCHER_UPLOADED")) {
            setCrowdFundingEnabled(true);
        }
    }


    /**
     * Returns the PayPresenter child registered in registerComponents.
     */
    private PayPresenter getOrderModel() {
        return getComponent(PayPresenter.class);
    }

    @Override
    public void setCrowdFundingEnabled(boolean reloading) {
        // With false, the request goes out without switching the state view to loading. Every
        // caller in this class passes true.
        if (reloading) {
            view.getStateView().showLoading();
        }
        // The user id is read on every reload, so each request uses the current user.
        String userId = UserManager.getInstance().getUserId();
        // The subscriber gets both this presenter and its view to deliver the list or an error.
        model.getCrowdFundingOrders(userId, new CrowdFundingOrdersSubscriber(this, view));
    }
}
