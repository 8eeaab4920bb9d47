/*
 * Drives a two-step form. loadRecharge requests a verification token for the input text, and on
 * success VerifyCodeSubscriber starts the countdown whose ticks go back to the view through
 * setAmount. submitRecharge then sends the input text, the token typed into the remark field and
 * the user's WX union id to changePassword, and AddToCartSubscriber handles the reply. The timer
 * is created in onCreate and cancelled in onDestroy.
 */
package app.discount.presenter;

import app.common.CountDownHelper;
import app.common.UserManager;
import app.contract.RechargeContract;
import app.core.Dismissible;
import app.discount.api.PasswordApiImpl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

public class VerifyCodePresenter extends BaseMvpPresenter<PasswordApiImpl, RechargeContract.RechargeView>
        implements RechargeContract.RechargePresenter, CountDownHelper.OnCountDownProgressListener {

    /**
     * onDestroy calls cancel on it with no null check, so onCreate must have run first.
     */
    public CountDownHelper timer;

    /**
     * Static accessor that VerifyCodeSubscriber uses to start the countdown.
     */
    public static CountDownHelper getTimer(VerifyCodePresenter presenter) {
        return presenter.timer;
    }

    @Override
    public void onCreate() {
        timer = new CountDownHelper();
        timer.setOnCountDownProgressListener(this);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
    }

    @NonNull
    @Override
    public PasswordApiImpl createModel() {
        return new PasswordApiImpl();
    }

    @Override
    public void onTick(long value) {
        // The long tick is narrowed to int for the view.
        view.setAmount((int) value);
    }

    @Override
    public void submitRecharge() {
        String password = view.getInputAmount();
        String verifyToken = view.getRemark();
        // The checks run in order, so an empty input shows the phone-not-empty toast before the
        // code is checked. TextUtils.isEmpty treats null as empty, and both values must be
        // non-empty before a request goes out.
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.promotion_phone_not_empty);
        } else if (TextUtils.isEmpty(verifyToken)) {
            view.showToast(R.string.promotion_code_not_empty);
        } else {
            final String userId = UserManager.getInstance().getWxUnionid();
            Dismissible dismissible = view.showLoading();
            // The input text also goes to the subscriber, which stores it with setPhone on
            // success.
            model.changePassword(userId, password, verifyToken, new AddToCartSubscriber(this, dismissible, password));
        }
    }

    @Override
    public void loadRecharge() {
        String phone = view.getInputAmount();
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.promotion_phone_not_empty);
            return;
        }
        // The same input field holds the phone here; the returned dialog is handed to
        // VerifyCodeSubscriber.
        Dismissible dismissible = view.showLoading(R.string.promotion_verify_code_sending);
        model.fetchVerifyToken(phone, new VerifyCodeSubscriber(this, dismissible));
    }
}
