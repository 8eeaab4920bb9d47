/*
 * Runs a repeating tick. Each start command with an intent posts a TAG_LOOPING_RUN event and sets
 * a one-shot elapsed-time alarm that starts the service again after the interval, so ticks chain
 * until the service is stopped. onDestroy cancels the pending alarm. startLooping passes an
 * interval in milliseconds; startLoopingService passes none, so the one-minute default applies.
 */
package com.module.discount.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.event.EventTracker;

public class LoopingService extends Service {

    public static final String EXTRA_INTERVAL_TIME = "INTENT_INTERVAL_TIME"; // 时间间隔
    public static final int DEFAULT_INTERVAL_TIME = 60 * 1000; // 默认间隔一分钟

    public PendingIntent pendingIntent;
    public AlarmManager alarmManager;
    public long intervalMillis;

    public static void startLooping(Context context, int intervalTime) {
        Intent intent = new Intent(context, LoopingService.class);
        intent.putExtra(EXTRA_INTERVAL_TIME, intervalTime);
        context.startService(intent);
    }

    public static void stopLooping(Context context) {
        context.stopService(new Intent(context, LoopingService.class));
    }

    @Override
    public void onCreate() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The alarm's intent carries the interval extra, so later runs keep the same interval.
            intervalMillis = intent.getIntExtra(EXTRA_INTERVAL_TIME, DEFAULT_INTERVAL_TIME);
            EventTracker.post("TAG_LOOPING_RUN");
            scheduleNextAlarm();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startLoopingService(Context context) {
        Intent intent = new Intent(context, LoopingService.class);
        context.startService(intent);
    }

    private void scheduleNextAlarm() {
        // ELAPSED_REALTIME counts time since boot, including sleep, but does not wake the device,
        // so a tick that falls due during sleep fires at the next wake.
        long triggerAtTime = SystemClock.elapsedRealtime() + intervalMillis;
        Intent i = new Intent(this, LoopingService.class);
        // Stored as an int because onStartCommand reads it with getIntExtra; a long extra would
        // not be found, and the default would be used instead.
        i.putExtra(EXTRA_INTERVAL_TIME, (int) intervalMillis);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new alarm
        // replaces the previous one rather than adding another.
        pendingIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerAtTime, pendingIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
