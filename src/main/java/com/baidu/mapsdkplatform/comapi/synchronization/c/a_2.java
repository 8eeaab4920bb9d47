/*
 * Runs GET requests on a cached thread pool. a(url, callback) rejects a null or empty URL and
 * submits a b task, which copies the two int settings a and b, both 4000, into each request.
 */
package com.baidu.mapsdkplatform.comapi.synchronization.c;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {

    public int a = 4000;
    public int b = 4000;

    public ExecutorService c;

    public a_2() {
        c = Executors.newCachedThreadPool();
    }

    public static int a(a_2 executor) {
        return executor.a;
    }

    public static int b(a_2 executor) {
        return executor.b;
    }

    public void a(final String url, final e_2 callback) {
        if (null == url || url.isEmpty()) {
            throw new IllegalArgumentException("Request URL cannot be null");
        }
        c.submit(new b(this, callback, url));
    }

    static {
        // Runs once at class load, so on API 8 and lower HTTP keep-alive is off process-wide
        // before any request.
        if (Build.VERSION.SDK_INT <= 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Runnable that delegates its work to {@link #a()}.
     */
    abstract static class a_3 implements Runnable {

        public abstract void a();

        @Override
        public void run() {
            a();
        }
    }
}
