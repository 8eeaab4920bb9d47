/*
 * Singleton whose executor hands each command to RxJava's io scheduler. The Disposable from
 * scheduleDirect is dropped, so submitted commands cannot be cancelled through this executor.
 */
package scheduler;

import java.util.concurrent.Executor;

/**
 * 后台任务执行器（RxJava 的 io 线程池）
 */
public final class Schedulers {
    private static final Schedulers INSTANCE = new Schedulers();

    private final Executor ioExecutor = command -> io.reactivex.schedulers.Schedulers.io().scheduleDirect(command);

    public static Schedulers getInstance() {
        return INSTANCE;
    }

    public Executor getIoScheduler() {
        return ioExecutor;
    }
}
