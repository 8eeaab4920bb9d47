package rc;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * Factory for Handler-based scheduler instances.
 */
public final class b {
    public static final Scheduler a = RxAndroidPlugins.initMainThreadScheduler(new rc.a_2());

    public b() {
        throw new AssertionError("No instances.");
    }

    public static Scheduler a() {
        return RxAndroidPlugins.onMainThreadScheduler(a);
    }

    /**
     * Creates a scheduler that posts synchronous messages on {@code looper}.
     */
    public static Scheduler a(Looper looper) {
        return a(looper, false);
    }

    @SuppressLint("NewApi") // setAsynchronous is probed below API 22
    public static Scheduler a(Looper looper, boolean async) {
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 16) {
            async = false;
        } else if (async && sdkInt < 22) {
            // Confirm that the method exists.
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                async = false;
            }
            message.recycle();
        }
        return new c_2(new Handler(looper), async);
    }

    static final class a_2 {
        public static final Scheduler a = new c_2(new Handler(Looper.getMainLooper()), false);

        public a_2() {}
    }
}
