/*
 * Receives JPush alias-operation results and, when an operation fails while a user is logged in,
 * sets the alias to the logged-in user's id again.
 */
package com.module.discount.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import tools.Logger;

import app.common.UserManager;

public class JPushOperatorReceiver extends JPushMessageReceiver {
    public static final String TAG = "JPushOperatorReceiver";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onAliasOperatorResult : " + jPushMessage.getErrorCode());
        // A nonzero error code triggers another setAlias with the current user id; a logged-out
        // user gets no retry.
        if (jPushMessage.getErrorCode() != 0 && UserManager.getInstance().isLoggedIn()) {
            JPushInterface.setAlias(context, 1902344, UserManager.getInstance().getUserId());
        }
    }
}
