package com.module.discount;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import standin.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** The server stand-in shared by the tests of one JVM, and the wait for the app's replies. */
public final class StandIn {
    private static ShopServer server;

    private StandIn() {
    }

    /** Starts the stand-in once and points the app's settings at it (before the app is created). */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.startForApp();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the last check. */
    public static boolean idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call() || System.currentTimeMillis() > end) {
                    return condition.call();
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
