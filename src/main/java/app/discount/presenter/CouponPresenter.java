/*
 * Presenter for a sharing screen that reads a share URL and title from the view, validates them,
 * and calls one of three UserApiImpl requests. shareWechat and shareMoments check the URL, then
 * the title, then isShareable, showing a toast at the first check that fails; copyLink checks only
 * the URL. A countdown helper is created in onCreate and cancelled in onDestroy, and onTick writes
 * each remaining-seconds value to the view. SearchCallback starts the countdown after a successful
 * copy.
 */
package app.discount.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.CountDownHelper;
import app.common.CountDownHelper.OnCountDownProgressListener;
import app.contract.ShareContract.ShareExtendedView;
import app.contract.ShareContract.SharePresenter;
import app.contract.ShareContract.ShareView;
import app.core.Dismissible;
import app.discount.api.UserApiImpl;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

public class CouponPresenter extends BaseMvpPresenter<UserApiImpl, ShareView> implements SharePresenter, OnCountDownProgressListener {

    /**
     * onCreate must run before onDestroy or any start call, since onCreate is what creates this
     * helper.
     */
    public CountDownHelper countDownTimer;

    @Override
    public
    @NonNull
    UserApiImpl createModel() {
        return new UserApiImpl();
    }

    @Override
    public void onCreate() {
        countDownTimer = new CountDownHelper();
        countDownTimer.setOnCountDownProgressListener(this);
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        // This requires the attached view to also implement ShareExtendedView. The seconds are
        // narrowed to int, so 59L becomes 59.
        ShareExtendedView myView = (ShareExtendedView) view;
        myView.setShareCount((int) secondsUntilFinished);
    }

    @Override
    public void shareWechat() {
        String weChatId = view.getShareUrl();
        String nickname = view.getShareTitle();
        if (TextUtils.isEmpty(weChatId)) {
            view.showToast(R.string.wechat_id_invalid);
        } else if (TextUtils.isEmpty(nickname)) {
            view.showToast(R.string.nickname_invalid);
        } else if (view.isShareable()) {
            Dismissible dismissible = view.showLoading(R.string.progress_default);
            model.loginByPassword(weChatId, nickname, new UserInfoCallback(this, dismissible));
        } else {
            view.showToast(R.string.profile_must_submit);
        }
    }

    @Override
    public void shareMoments() {
        String weChatId = view.getShareUrl();
        String nickname = view.getShareTitle();
        if (TextUtils.isEmpty(weChatId)) {
            view.showToast(R.string.wechat_id_invalid);
        } else if (TextUtils.isEmpty(nickname)) {
            // An empty title here shows a different message from the nickname_invalid toast that
            // shareWechat uses.
            view.showToast(R.string.pop_toast_tips_refresh);
        } else if (view.isShareable()) {
            Dismissible dismissible = view.showLoading(R.string.progress_default);
            model.login(weChatId, nickname, new ProfileSubmitCallback(this, dismissible));
        } else {
            view.showToast(R.string.profile_must_submit);
        }
    }

    @Override
    public void copyLink() {
        String weChatId = view.getShareUrl();
        if (TextUtils.isEmpty(weChatId)) {
            view.showToast(R.string.wechat_id_invalid);
        } else {
            Dismissible dismissible = view.showLoading(R.string.share_link_copying);
            model.fetchUserToken(weChatId, new SearchCallback(this, dismissible));
        }
    }
}
