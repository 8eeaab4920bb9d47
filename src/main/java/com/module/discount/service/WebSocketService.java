/*
 * Keeps a WebSocket connection for the logged-in user and sends keep-alive messages every five
 * seconds. ACTION_CONNECT stores the user id and subscribes the shared connectionObserver to the
 * connection keyed by SERVICE_NAME. ACTION_KEEP sends a keep-alive and sets the next exact wakeup
 * alarm, so keep-alives chain only while a network is available. getUserId and rescheduleKeepAlive
 * give outside code access to the stored id and the scheduler. onDestroy disposes the observer and
 * cancels the pending alarm.
 */
package com.module.discount.service;

import callback.WebSocketConnectionObserver;
import callback.SendMessagesTask;

import scheduler.Schedulers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.module.discount.data.bean.Message;
import com.module.discount.data.bean.MessageBody;

import tools.Logger;
import app.util.NetworkUtils;

import java.util.List;

import app.common.AppContextHolder;
import app.common.UserManager;

import websocket.WebSocketUtils;
import socket.ConnectionObserver;

public class WebSocketService extends Service {

    /**
     * Milliseconds between keep-alive alarms.
     */
    public static final int KEEP_ALIVE_DELAY_MS = 5000;
    public final static String SERVICE_NAME = "com.module.discount.service.WebSocketService";
    public final static String ACTION_CONNECT = SERVICE_NAME + ".ACTION_CONNECT";
    public final static String ACTION_KEEP = SERVICE_NAME + ".ACTION_KEEP";

    public AlarmManager alarmManager;
    public PendingIntent keepAlivePendingIntent;

    /**
     * Built with this service so it can call back into it; disposed in onDestroy.
     */
    public final ConnectionObserver connectionObserver = new WebSocketConnectionObserver(this);

    public String userId;

    @Override
    public void onCreate() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        connectionObserver.dispose();

        if (alarmManager != null && keepAlivePendingIntent != null) {
            alarmManager.cancel(keepAlivePendingIntent);
        }
        // With the manager nulled, any later scheduleKeepAlive call returns early, so no alarm is
        // set after destruction.
        alarmManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a logged-out user skips both actions.
        if (intent == null || !UserManager.getInstance().isLoggedIn()) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case ACTION_CONNECT:
                    userId = intent.getStringExtra("userId");
                    // The connection is keyed by SERVICE_NAME, the same key the keep-alive send
                    // uses.
                    WebSocketUtils.observeConnection(SERVICE_NAME).subscribe(connectionObserver);
                    break;

                case ACTION_KEEP:
                    // Without a network both the send and the next alarm are skipped, which ends
                    // the keep-alive chain until rescheduleKeepAlive is called.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        WebSocketUtils.sendMessage(SERVICE_NAME, MessageBody.keepAlive().toString());
                        Logger.d("WebSocket --> keepAlive");
                        scheduleKeepAlive();
                    }
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public static String getUserId(WebSocketService service) {
        return service.userId;
    }

    public static void rescheduleKeepAlive(WebSocketService service) {
        service.scheduleKeepAlive();
    }

    public static String joinMessageIds2(List<Message> messages) {
        StringBuilder builder = new StringBuilder();
        // Example: messages with ids 7, 8 and 9 give "7,8,9", and an empty list gives "".
        for (int i = 0, len = messages.size(); i < len; ++i) {
            Message message = messages.get(i);
            if (i != 0) builder.append(",");
            builder.append(message.getMsgId());
        }
        return builder.toString();
    }

    public static void sendMessages2(List<Message> messages) {
        // Sending runs on the IO scheduler, off the calling thread.
        Schedulers.getInstance().getIoScheduler().execute(new SendMessagesTask(messages));
    }

    /**
     * Raw-List overloads forward to the typed versions, so every element must be a Message.
     */
    public static String joinMessageIds(List messages) {
        return joinMessageIds2(messages);
    }

    public static void sendMessages(List messages) {
        sendMessages2(messages);
    }

    public static void connect(String userId) {
        // Uses the application context, so callers need no activity or service context.
        Context context = AppContextHolder.getApplication();
        Intent i = new Intent(context, WebSocketService.class);
        i.putExtra("userId", userId);
        i.setAction(ACTION_CONNECT);
        context.startService(i);
    }

    private void scheduleKeepAlive() {
        if (alarmManager == null) return;

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, WebSocketService.class);
        i.setAction(ACTION_KEEP);
        // Request code 1 with FLAG_UPDATE_CURRENT keeps a single keep-alive PendingIntent, so each
        // scheduling replaces the previous alarm.
        keepAlivePendingIntent = PendingIntent.getService(this, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);

        // From KitKat on, set may be deferred and batched, so setExact keeps the five-second
        // spacing; ELAPSED_REALTIME_WAKEUP wakes the device for each keep-alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + KEEP_ALIVE_DELAY_MS, keepAlivePendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + KEEP_ALIVE_DELAY_MS, keepAlivePendingIntent);
        }
    }

    public static void stopWebSocket() {
        Context context = AppContextHolder.getApplication();
        context.stopService(new Intent(context, WebSocketService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
