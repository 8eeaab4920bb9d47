/*
 * Presenter driving a two-step WeChat login. onReservationLoaded shows a loading indicator and
 * asks WechatLoginService to start authorization with the view's context. The code later arrives
 * as a TAG_WECHAT_AUTH_CODE event, which triggers loginWithCode with UserInfoSubscriber. The event
 * reaches this presenter only while it is registered, between onCreate and onDestroy.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import app.common.TaggedValue;

import app.contract.ReservationContract;
import app.core.Dismissible;

import app.discount.api.WechatLoginService;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

public class WechatAuthPresenter extends BaseMvpPresenter<WechatLoginService, ReservationContract.ReservationView>
        implements ReservationContract.ReservationPresenter {

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Subscribe
    public void onWechatAuthResult(TaggedValue event) {
        if (event.hasTag("TAG_WECHAT_AUTH_CODE")) {
            // The payload is cast to String, so an event with this tag must carry a String, or the
            // cast throws.
            String code = (String) event.payload;
            requestWechatLogin(code);
        }
    }

    @Override
    public void onReservationLoaded() {
        Dismissible dismissible = view.showLoading();
        model.requestWechatAuth(view.getContext(), new BooleanCallback(this, dismissible));
    }

    @Override
    @NonNull
    public WechatLoginService createModel() {
        return new WechatLoginService();
    }

    private void requestWechatLogin(String code) {
        // This creates a second loading indicator, separate from the one shown in
        // onReservationLoaded.
        Dismissible dismissible = view.showLoading();
        model.loginWithCode(code, new UserInfoSubscriber(this, dismissible));
    }
}
