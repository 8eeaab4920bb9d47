/*
 * Presenter that reads a user id from the launching intent in onCreate and loads that user's
 * monthly order amounts, with MonthlyAmountObserver filling the view.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.contract.MonthlyAmountContract;
import app.discount.api.MonthlyOrderService;
import mvp.BaseMvpPresenter;

/**
 * 用户的Presenter
 *
 */
public class UserDetailPresenter extends BaseMvpPresenter<MonthlyOrderService,
    MonthlyAmountContract.MonthlyAmountView> implements MonthlyAmountContract.MonthlyAmountPresenter {

    /**
     * Read from INTENT_USER_ID, and null until onCreate runs.
     */
    public String userId;

    @NonNull
    @Override
    public MonthlyOrderService createModel() {
        return new MonthlyOrderService();
    }

    @Override
    public void onStart() {
        setMonthlyAmountEnabled(true);
    }

    @Override
    public void setMonthlyAmountEnabled(boolean isEnabled) {
        // Only an enabled call shows the loading state. A false call still reloads.
        if (isEnabled) {
            view.getStateView().showLoading();
        }

        model.loadMonthlyOrderAmounts(userId,
            new MonthlyAmountObserver(this, view));
    }

    @Override
    public void onCreate() {
        Intent intent = view.getIntent();
        userId = intent.getStringExtra("INTENT_USER_ID");
    }
}
