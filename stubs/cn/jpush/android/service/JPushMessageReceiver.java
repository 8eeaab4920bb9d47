// Stand-in for the JPush Android SDK: the receiver of operation results (alias set/delete).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                    intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                    intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
