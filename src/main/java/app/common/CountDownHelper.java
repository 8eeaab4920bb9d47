/*
 * Holds a countdown's duration, unit and listener, and start2 hands them to a MillisCountDownTimer
 * that ticks once a second. The timer reads the listener and unit back through the static getters
 * on every callback. So setTimeUnit during a run changes the next reported value, while
 * setMillisInFuture only affects the next start2.
 */
package app.common;

import android.os.CountDownTimer;

public class CountDownHelper {
    public static final long DEFAULT_DURATION_MS = 60 * 1000;
    public static final long TICK_INTERVAL_MS = 1000;
    public OnCountDownProgressListener listener;
    public CountDownTimer timer;
    public long millisInFuture;
    public CountDownUnit timeUnit;

    public CountDownHelper() {
        // Defaults to 60 000 ms, reported in whole seconds.
        this(DEFAULT_DURATION_MS, CountDownUnit.SECONDS);
    }

    public CountDownHelper(long millisInFuture, CountDownUnit timeUnit) {
        this.millisInFuture = millisInFuture;
        this.timeUnit = timeUnit;
    }

    public void setOnCountDownProgressListener(OnCountDownProgressListener listener) {
        this.listener = listener;
    }

    public void setTimeUnit(CountDownUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * 开始计时
     */
    public void start2() {
        if (this.listener == null && this.millisInFuture != 0) {
            return;
        }

        // Any running timer is cancelled first, so at most one timer from this helper is active.
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new MillisCountDownTimer(this, this.millisInFuture, TICK_INTERVAL_MS).start();
    }

    /**
     * 设置倒计时时长
     *
     * @param millisInFuture 毫秒数
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    /**
     * 取消计时
     */
    public void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // Clearing the listener also silences callbacks already queued, because the timer checks
        // it each time. After this, a nonzero-duration start2 returns early unless a listener is
        // set again.
        this.listener = null;
    }

    public interface OnCountDownProgressListener {
        /**
         * 计时回调方法
         *
         * @param time 倒计时的时长
         */
        void onTick(long time);
    }

    public enum CountDownUnit {
        /**
         * 计时单位均为毫秒时，可以实现平滑过度
         */
        SECONDS, MILLIS
    }

    public static OnCountDownProgressListener getListener(CountDownHelper owner) {
        return owner.listener;
    }

    public static CountDownUnit getTimeUnit(CountDownHelper owner) {
        return owner.timeUnit;
    }
}
