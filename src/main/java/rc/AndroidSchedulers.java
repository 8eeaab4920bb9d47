/*
 * Builds RxJava schedulers that run work through Android Handlers. mainThread() gives the shared
 * main-looper scheduler with RxAndroidPlugins hooks applied. from() wraps any Looper and uses
 * asynchronous messages only where the platform supports them.
 */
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
public final class AndroidSchedulers {
    /**
     * Created once when the class loads; the init hook may replace the scheduler that the callable
     * would supply.
     */
    public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new MainThreadSchedulerCallable());

    /**
     * Constructing always throws, so only the static methods are used.
     */
    public AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    /**
     * Creates a scheduler that posts synchronous messages on {@code looper}.
     */
    public static Scheduler from(Looper looper) {
        return from(looper, false);
    }

    @SuppressLint("NewApi") // setAsynchronous is probed below API 22
    public static Scheduler from(Looper looper, boolean async) {
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Asynchronous messages need API 16. From API 22 setAsynchronous is public, so only API
        // levels 16 to 21 need the probe.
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
            // The probe message is never sent, so it goes back to the pool.
            message.recycle();
        }
        return new HandlerScheduler(new Handler(looper), async);
    }

    static final class MainHolder {
        public static final Scheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

        public MainHolder() {}
    }
}
