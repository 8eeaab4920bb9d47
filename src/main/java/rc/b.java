package rc;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import oc.K_2;

/**
 * Factory for Handler-based scheduler instances.
 */
public final class b {
    public static final K_2 a = qc.a_2.b(new rc.a_2());

    public b() {
        throw new AssertionError("No instances.");
    }

    public static K_2 a() {
        return qc.a_2.a(a);
    }

    /**
     * Creates a scheduler that posts synchronous messages on {@code looper}.
     */
    public static K_2 a(Looper looper) {
        return a(looper, false);
    }

    @SuppressLint("NewApi") // setAsynchronous is probed below API 22
    public static K_2 a(Looper looper, boolean async) {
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
        public static final K_2 a = new c_2(new Handler(Looper.getMainLooper()), false);

        public a_2() {}
    }
}
