/*
 * Shares one ShopServer for each loaded copy of this class and lets tests wait for the app's
 * asynchronous replies on Robolectric's main looper. await hands a Result to a repository call,
 * which fills it through the mvp.Observer callbacks, and idleUntil runs the looper until the
 * Result is done. login and register build on await with the app's own UserApiImpl, so UserManager
 * ends in the same state the app itself would reach.
 */
package com.module.discount;

import android.os.Looper;

import com.module.discount.data.bean.User;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.discount.api.UserApiImpl;
import app.http.ApiClient;
import mvp.Observer;
import standin.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** The server stand-in shared by the tests of one JVM, and the wait for the app's replies. */
public final class StandIn {
    /** Seed users of the stand-in (password 123456): two shop owners and a salesman. */
    public static final String SHOP_OWNER = "13800000001";
    public static final String SECOND_SHOP_OWNER = "13800000002";
    public static final String SALESMAN = "13800000003";

    /**
     * Static, so each loaded copy of this class holds its own server, as the comment on server()
     * relies on.
     */
    private static ShopServer server;

    private StandIn() {
    }

    /**
     * Starts the stand-in once and points the app's settings at it (before the app is created). The settings
     * are JVM-wide and each Robolectric sandbox has its own stand-in, so they are set again on every call.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.startForApp();
            } catch (IOException e) {
                // The IOException from starting is rethrown unchecked, so server() can be called
                // from onCreate and from lambdas.
                throw new IllegalStateException(e);
            }
        }
        server.pointApp();
        return server;
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the last check. */
    public static boolean idleUntil(Callable<Boolean> condition) {
        // Uses the wall clock, not looper time: idle only runs tasks that are already due, and the
        // 20 ms sleeps give other threads time to deliver replies.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call() || System.currentTimeMillis() > end) {
                    // The condition is checked once more on return, so a reply landing at the
                    // deadline still counts. After ten seconds without one, the method returns
                    // false rather than throwing.
                    return condition.call();
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Checked exceptions, interruption and anything the condition throws all become
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Logs a seed user in through the app's own login, which stores it in UserManager. */
    public static User login(String phone) {
        // Every seed user has the same password.
        User user = StandIn.<User>await(o -> new UserApiImpl().loginByPassword(phone, "123456", o)).value;
        if (user == null) {
            throw new IllegalStateException("login failed for " + phone);
        }
        return user;
    }

    /** Registers a new user through the app's own register, with the code the stand-in sent; he is then logged in. */
    public static User register(String phone, String password) {
        // The result is ignored; the call only makes the server record a code, which sentCode then
        // reads.
        StandIn.<String>await(o -> new UserApiImpl().fetchUserToken(phone, o));
        User user = StandIn.<User>await(o -> new UserApiImpl().register(phone, server().sentCode(phone), password, o)).value;
        if (user == null) {
            throw new IllegalStateException("register failed for " + phone);
        }
        return user;
    }

    /** The app's own Retrofit service of this type, on the stand-in. */
    public static <T> T api(Class<T> service) {
        return ApiClient.getInstance().create2(service);
    }

    /** A call into a repository that reports to an mvp.Observer. */
    public interface Call<T> {
        void run(Observer<T> observer);
    }

    /** What a repository reported: the value or the error. */
    public static final class Result<T> implements Observer<T> {
        public T value;
        public Throwable error;
        public boolean done;

        @Override
        public void onNext(T data) {
            // Each report overwrites value and marks done. await returns at the first report, so a
            // later onNext changes value after the caller may already have read it.
            value = data;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }
    }

    /** Runs the call and waits for its report. */
    public static <T> Result<T> await(Call<T> call) {
        Result<T> result = new Result<>();
        // The call runs on the test thread, so a call that reports synchronously is done before
        // the wait starts.
        call.run(result);
        // idleUntil's result is dropped: after ten seconds without a report, done stays false and
        // both value and error are null.
        idleUntil(() -> result.done);
        return result;
    }
}
