/*
 * A broadcast receiver that, for each broadcast it gets, creates a WeChat API object for the
 * context and registers the app ID with it.
 */
package com.module.discount.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * app register to wechat.
 */

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        // Runs again on every broadcast; nothing is kept between calls.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
