/*
 * Drives registration by mobile number: onLoginSuccess requests a verification code, and
 * onLoginFailed checks the form and registers. CodeSentSubscriber and RegisterSuccessSubscriber
 * handle the replies. The countdown is created in onCreate, started by CodeSentSubscriber through
 * getCountDown, reports each tick to onTick and is cancelled in onDestroy, so onCreate must run
 * before any code request.
 */
package app.discount.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.CountDownHelper;
import app.contract.AccountContract;
import app.core.Dismissible;
import app.discount.api.UserApiImpl;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

/**
 * 注册
 */
public class RegisterPresenter extends BaseMvpPresenter<UserApiImpl, AccountContract.AccountView>
        implements AccountContract.AccountPresenter, CountDownHelper.OnCountDownProgressListener {

    /**
     * Null until onCreate runs.
     */
    public CountDownHelper countDown;

    public static CountDownHelper getCountDown(RegisterPresenter presenter) {
        return presenter.countDown;
    }

    @Override
    public void onCreate() {
        countDown = new CountDownHelper();
        countDown.setOnCountDownProgressListener(this);
    }

    @Override
    public void onDestroy() {
        countDown.cancel();
    }

    @NonNull
    @Override
    public UserApiImpl createModel() {
        return new UserApiImpl();
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        // The cast to int keeps the value in seconds. It does not convert it.
        view.showCountdown((int) secondsUntilFinished);
    }

    /**
     * 手机号+验证码
     */
    @Override
    public void onLoginSuccess() {
        String phone = view.getPhone();
        // TextUtils.isEmpty covers both null and empty text.
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.prompt_mobile_empty);
            return;
        }
        Dismissible dismissible = view.showLoading(R.string.prompt_send_sms2);
        model.fetchUserToken(phone, new CodeSentSubscriber(this, dismissible));
    }

    /**
     * 手机号+密码
     */
    @Override
    public void onLoginFailed() {
        String mobile = view.getPhone();
        String password = view.getPassword();
        String code = view.getCode();
        // 检查手机号
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.prompt_mobile_empty);
            return;
        }
        // 检查验证码
        if (TextUtils.isEmpty(code)) {
            view.showToast(R.string.prompt_signup_hint3);
            return;
        }
        // 检查密码
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.prompt_password_invalid);
            return;
        }
        // 检查密码长度
        if (password.length() < 6) {
            view.showToast(R.string.prompt_password_short);
            return;
        }
        // The request goes out only while isPasswordVisible returns true; otherwise the policy
        // error toast is shown.
        if (!view.isPasswordVisible()) {
            view.showToast(R.string.error_register_policy);
            return;
        }
        // 执行注册
        Dismissible dismissible = view.showLoading(R.string.prompt_register);
        model.register(mobile, code, password, new RegisterSuccessSubscriber(this, dismissible));
    }
}
