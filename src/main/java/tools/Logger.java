/*
 * Forwards to android.util.Log only while BuildInfo.DEBUG is true. The one-argument forms use the
 * fixed tag, and String.valueOf turns a null message into the text null.
 */
package tools;

import android.util.Log;

import app.bootstrap.BuildInfo;

/**
 * android.util.Log 封装，release 包不输出
 */
public final class Logger {

    private static final String TAG = "Discount";

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildInfo.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable t) {
        e(TAG, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (BuildInfo.DEBUG) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }
}
