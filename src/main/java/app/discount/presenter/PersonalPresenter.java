/*
 * Drives the personal screen from the login state and the user's shop status. onCreate registers
 * for events and login changes. onStart shows the logged-in or logged-out layout and refreshes
 * user info and shop status. The action methods check login, role and phone before calling
 * AppServiceImpl, and hand results to subscribers bound to this presenter. The title text is set
 * through the view's showError. showStatusTitle picks it from a check status that subscribers pass
 * in through updateShopStatus, or that a TAG_STORE_APPLY_SUCCEED event delivers.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.event.EventTracker;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.CreditApplyContract;
import app.core.Dismissible;
import app.discount.api.AppServiceImpl;
import app.util.StringUtils;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPresenter extends BaseMvpPresenter<AppServiceImpl, CreditApplyContract.CreditApplyView>
        implements CreditApplyContract.CreditApplyPresenter {

    @NonNull
    @Override
    public AppServiceImpl createModel() {
        // Every request in this class goes through this AppServiceImpl.
        return new AppServiceImpl();
    }

    @Override
    public void loadAgreement() {
        // Passing null clears the shown title text.
        view.showError((String) null);
    }

    /**
     * Logged-out users get no feedback. Otherwise shows loading and fetches credit apply info.
     */
    @Override
    public void submitApply() {
        // 检查登录状态
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // The loading handle goes to CreditApplySubscriber together with this presenter.
        Dismissible dismissible = view.showLoading();
        String userId = UserManager.getInstance().getUserId();
        model.fetchCreditApplyInfo(userId, new CreditApplySubscriber(this, dismissible));
    }

    @Override
    public void cancelApply() {
        // An empty user id skips both the user refresh and the shop status fetch.
        String userId = UserManager.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // The refresh is given a null callback, so its result is not observed here.
        model.refreshUserInfo(userId, null);
        // 检查是否已开通或者申请中
        model.fetchShopDelegate(userId, new ShopCheckStatusSubscriber(this));
    }

    @Override
    public void onAgree() {
        // 检查登录状态
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        // Also shows no loading dialog. The view's context is passed along with the user id.
        model.shareToWechatDelegate(view.getContext(), userId, new StatusCheckSubscriber(this));
    }

    /**
     * Checks run in this order: login, shop owner, phone, then the status fetch. The first one
     * that applies ends the method.
     */
    @Override
    public void onReject() {
        // 检查登录状态
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // 检查身份
        if (UserManager.getInstance().isShopOwner()) { // 当前店家
            // A shop owner gets showFailure and no request is made.
            view.showFailure();
            return;
        }
        // Without a phone the toast shows first, then showSuccess.
        if (StringUtils.isEmpty(UserManager.getInstance().getPhone())) {
            view.showToast(R.string.prompt_fill_phone);
            // No request is made in this case either.
            view.showSuccess();
            return;
        }
        // 检查当前店铺状态
        Dismissible dismissible = view.showLoading();
        String userId = UserManager.getInstance().getUserId();
        // ShopStatusSubscriber receives the loading handle so it can end the dialog shown just
        // above.
        model.fetchShopDelegate(userId, new ShopStatusSubscriber(this, dismissible));
    }

    @Override
    public void onCreate() {
        // Registered here and unregistered in onDestroy, together with the login listener. The
        // pairs must stay matched.
        EventTracker.register(this);
        // The view itself is the listener, so onDestroy must remove this same view instance.
        UserManager.getInstance().addOnLoginChangedListener(view);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
        UserManager.getInstance().removeOnLoginChangedListener(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(TaggedValue event) {
        if (event.hasTag("TAG_STORE_APPLY_SUCCEED")) { // 店铺申请
            // The payload is cast to int. StoreApplySubscriber posts 1, which shows the
            // role_name_help title.
            showStatusTitle((int) event.payload);
        }
    }

    @Override
    public void onStart() {
        // 根据用户登录状态执行操作
        if (UserManager.getInstance().isLoggedIn()) {
            // Exactly one of onLogin and onLogout runs before the refresh below.
            view.onLogin();
        } else {
            view.onLogout();
        }
        // Runs on every start, so user info and shop status refresh each time the view starts.
        cancelApply();
    }

    /**
     * Static entry so subscribers can reach the private showStatusTitle.
     */
    public static void updateShopStatus(PersonalPresenter presenter, int checkStatus) {
        // Subscribers pass the status they received. For example, 0 leads to the apply_now_prompt
        // text.
        presenter.showStatusTitle(checkStatus);
    }

    /**
     * Status 1 and status 0 show a title text. Any other value, such as -1 or 2, clears it with
     * null.
     */
    private void showStatusTitle(int checkStatus) {
        if (checkStatus == 1) {
            // The title text travels through the view's showError, resolved from the view's
            // context.
            view.showError(view.getContext().getString(R.string.role_name_help));
        } else if (checkStatus == 0) {
            view.showError(view.getContext().getString(R.string.apply_now_prompt));
        } else {
            view.showError((String) null);
        }
    }
}
