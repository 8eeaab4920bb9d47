/*
 * Handles JPush broadcasts. Registration and custom-message actions are only logged. A received
 * notification updates badge state and chat-notification bookkeeping, and an opened notification
 * routes the user to the matching screen. Both notification paths parse the EXTRA_EXTRA JSON into
 * a PushPayload and switch on its pushMsgType: 1 is a chat, 3 a shop order, and 2, 4 and 5 refresh
 * counts or open the messages screen. Exceptions from either handler, such as malformed JSON, are
 * caught and logged in onReceive.
 */
package com.module.discount.receiver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.module.discount.data.bean.Message;
import com.module.discount.ui.activities.ChatActivity;
import com.module.discount.ui.activities.MessagesActivity;
import com.module.discount.ui.activities.ShopManagerActivity;

import tools.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.common.BadgeManager;
import app.common.UserManager;
import app.util.BundleUtils;
import app.event.EventTracker;

public class JPushReceiver extends BroadcastReceiver {

    public final static String TAG = "PushMessageReceiver";

    // 存储聊天通知ID
    public final static Map<String, Integer> notificationIds = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored entirely, not even logged.
        if (bundle == null) return;

        Logger.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + BundleUtils.bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            Logger.d(TAG, "JPush 用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的通知");
            try {
                handleReceivedNotification(context, bundle);
            } catch (Exception e) {
                Logger.e(TAG, "receivingNotification", e);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            Logger.d(TAG, "用户点击打开了通知");
            try {
                // A receiver's context is no activity: each screen it opens needs a new task, or
                // startActivity throws.
                handleOpenedNotification(new ContextWrapper(context) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }, bundle);
            } catch (Exception e) {
                Logger.e(TAG, "openNotification", e);
            }

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 推送接受到的通知
     */
    private void handleReceivedNotification(Context context, Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // getInt yields 0 when the notification id extra is absent.
        int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        if (extra == null) return;

        PushPayload payload = new PushPayload(extra);
        switch (PushPayload.getMsgType(payload)) {
            case 1:
                // 收到聊天消息
                Message message = Message.obtainSingle(payload.getExtraString("chatMsg"));
                if (message != null) {
                    // 重复通知消除
                    String key = String.format(Locale.getDefault(), "%s:%s", message.getSenderId(), message.getReceiverId());
                    Integer oldNId = notificationIds.get(key);
                    if (oldNId != null) {
                        JPushInterface.clearNotificationById(context, oldNId);
                    }
                    notificationIds.put(key, notificationId);
                }
                // Counts are refreshed even when the chatMsg payload yields no message.
                BadgeManager.getInstance().refreshCountsFromServer();
                break;

            case 2:
            case 4:
            case 5:
                // 刷新数量状态
                BadgeManager.getInstance().refreshCountsFromServer();
                break;

            case 3:
                // Type 3 marks a new shop order locally instead of asking the server for counts.
                BadgeManager.getInstance().markNewShopOrder();
                break;
        }

        // Posted for every payload, including types with no case above, so listeners receive the
        // raw type.
        EventTracker.post("TAG_UPDATE_MESSAGE", PushPayload.getMsgType(payload));
    }

    /**
     * 推送请求后用户点击了通知
     */
    private void handleOpenedNotification(Context context, Bundle bundle) {
        // Without a logged-in user, every notification opens the login screen instead and the
        // payload is dropped.
        if (!UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().launchLogin(context);
            return;
        }

        // For type 1 this title becomes the chat screen's title.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (extra == null) return;

        PushPayload payload = new PushPayload(extra);
        switch (PushPayload.getMsgType(payload)) {
            case 2:
            case 4:
            case 5:
                MessagesActivity.start(context, 0);
                break;

            case 1:
                // 打开聊天
                Message message = Message.obtainSingle(payload.getExtraString("chatMsg"));
                if (message != null) {
                    ChatActivity.start(context, title, message.getSenderId());
                }
                break;

            case 3:
                // Goes through the wrapped context, so the new-task flag is added here too.
                context.startActivity(new Intent(context, ShopManagerActivity.class));
                break;
        }
    }

    private static class PushPayload {
        public JsonObject json;
        public int msgType;

        /**
         * Throws if extra is not a JSON object, lacks pushMsgType, or the type does not parse as
         * an int; onReceive catches it.
         */
        public PushPayload(String extra) {
            json = new JsonParser().parse(extra).getAsJsonObject();
            String msgType = json.get("pushMsgType").getAsString();
            this.msgType = Integer.parseInt(msgType);
        }

        public static int getMsgType(PushPayload payload) {
            return payload.msgType;
        }

        public String getExtraString(String name) {
            // A missing key makes json.get return null, so this throws, and the exception reaches
            // onReceive's catch.
            return json.get(name).getAsString();
        }
    }
}
