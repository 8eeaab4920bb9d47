/*
 * Forwards CountDownTimer callbacks to the listener of the CountDownHelper that started it,
 * reading the listener and unit from that owner on each call.
 */
package app.common;

import android.os.CountDownTimer;

/**
 * 倒计时
 */
public class MillisCountDownTimer extends CountDownTimer {
    public final CountDownHelper owner;

    public MillisCountDownTimer(CountDownHelper owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // The end is reported through onTick(0) rather than a separate callback, so the listener
        // sees a final zero. It is skipped if the owner's listener was cleared.
        if (CountDownHelper.getListener(this.owner) != null) {
            CountDownHelper.getListener(this.owner).onTick(0);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (CountDownHelper.getListener(this.owner) != null) {
            switch (CountDownHelper.getTimeUnit(this.owner)) {
                case MILLIS:
                    CountDownHelper.getListener(this.owner).onTick(millisUntilFinished);
                    break;
                case SECONDS:
                default:
                    // Seconds are whole and truncated: 59 999 ms left is reported as 59, and
                    // anything under 1000 ms as 0.
                    CountDownHelper.getListener(this.owner).onTick(millisUntilFinished / 1000);
                    break;
            }
        }
    }
}
