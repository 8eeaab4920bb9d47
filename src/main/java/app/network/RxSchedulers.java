/*
 * Supplies RxJava transformers, for both Observable and Single, that subscribe on the IO scheduler
 * and deliver items and terminal events on the Android main thread. It also exposes the IO
 * scheduler directly. Most methods are aliases that return the same transformer.
 */
package app.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：在 IO 线程订阅，在主线程接收结果
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn places the source work on IO wherever it sits in the chain; observeOn moves
        // only the callbacks below it, so operators after compose() run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ioMain, ioToMain and applyObservable all delegate to applySchedulers.
     */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> applyObservable() {
        return applySchedulers();
    }

    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applySingle() {
        return applySingleSchedulers();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
