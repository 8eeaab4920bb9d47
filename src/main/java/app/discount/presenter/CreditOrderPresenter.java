/*
 * Presenter that loads the current user's credit orders into a state view and reloads them
 * whenever TAG_ORDER_REPAID is posted. It registers with EventTracker in onStart and unregisters
 * in onDestroy. sumUnpaid totals what is still owed.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.CreditOrderContract;
import app.discount.api.CreditOrderRepository;
import app.event.EventTracker;
import app.util.NumberUtils;
import com.module.discount.data.bean.CreditOrder;
import mvp.BaseMvpPresenter;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 更多信息页面的Presenter
 */
public class CreditOrderPresenter extends BaseMvpPresenter<CreditOrderRepository, CreditOrderContract.CreditOrderView> implements CreditOrderContract.CreditOrderPresenter {

    @Override
    public void onStart() {
        EventTracker.register(this);
        onCreditOrderLoaded();
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    /**
     * Any TaggedValue posted while the presenter is registered arrives here, and only
     * TAG_ORDER_REPAID triggers a reload.
     */
    @Subscribe
    public void onEvent(TaggedValue taggedValue) {
        if (taggedValue.hasTag("TAG_ORDER_REPAID")) {
            // 还款成功
            onCreditOrderLoaded();
        }
    }

    @NonNull
    @Override
    public CreditOrderRepository createModel() {
        return new CreditOrderRepository();
    }

    @Override
    public void onCreditOrderLoaded() {
        view.getStateView().showLoading();

        String userId = UserManager.getInstance().getUserId();
        model.getCreditOrders(userId, new CreditOrderObserver(this));
    }

    /**
     * Adds the repaymentMoney of each order whose status is not 2. For orders with status 1 and
     * 100.5, status 2 and 50, and status 0 and 20, the result is 120.5. An empty list gives 0.
     */
    double sumUnpaid(List<CreditOrder> creditOrders) {
        double sum = 0;
        for (CreditOrder creditOrder : creditOrders) {
            int status = creditOrder.getRepaymentStatus();
            if (status != 2) {
                // 未还款
                sum = NumberUtils.add2(sum, creditOrder.getRepaymentMoney());
            }
        }

        return sum;
    }
}
