/*
 * Receives WeChat SDK callbacks through handleIntent: in onCreate for the launching intent and in
 * onNewIntent for later ones. onResp handles login responses. A success posts the returned auth
 * code as an event, while cancellation and other errors show a toast. The activity finishes
 * whatever the outcome.
 */
package com.module.discount.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.module.discount.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtils;

import app.event.EventTracker;

/**
 * Handle wechat sign in result.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The activity is its own event handler, so results arrive in onReq and onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp == null) {
            finish();
            return;
        }

        // A response of any other type skips the switch but still reaches finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    // The cast holds because the type check above confirmed a send-auth response.
                    SendAuth.Resp login = (SendAuth.Resp) resp;
                    // Only the auth code is passed on, under a string tag.
                    EventTracker.post("TAG_WECHAT_AUTH_CODE", login.code);
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 取消登录
                    ToastUtils.showToast(this, R.string.toast_wechat_login_cancel);
                    break;
                default:
                    ToastUtils.showToast(this, R.string.toast_wechat_login_failed);
                    break;
            }
        }

        finish();
    }
}
