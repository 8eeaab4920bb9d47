/*
 * Adapts an Android Handler to RxJava's Scheduler. Every task is wrapped through
 * RxJavaPlugins.onSchedule, put in a ScheduledRunnable and sent as a Message with the requested
 * delay, marked asynchronous when the flag is set. scheduleDirect sends untagged messages, while
 * each worker tags its messages with itself. Disposing a worker therefore removes all of that
 * worker's pending tasks at once and nothing else. The returned ScheduledRunnable also serves as
 * the task's Disposable.
 */
package rc;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A scheduler which posts its work to an Android {@link Handler}.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        Runnable wrapped = RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, wrapped);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // Delays are truncated to whole milliseconds, so 1500 microseconds becomes 1 ms. The
        // Handler treats a negative delay as zero.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Shared by both scheduling paths; removing it from the Handler is the only way a pending task
     * is cancelled.
     */
    private static final class ScheduledRunnable implements Runnable, Disposable {
        // Tracked solely for isDisposed().
        public volatile boolean disposed;
        public final Handler handler;
        public final Runnable delegate;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            delegate = runnable;
        }

        @Override
        public void dispose() {
            // Drops the message only while it is pending; a run already in progress is not
            // stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        /**
         * Volatile because dispose() may run on a different thread from schedule().
         */
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }
            // A disposed worker posts nothing and hands back an already disposed Disposable.
            if (disposed) {
                return Disposables.disposed();
            }
            Runnable wrapped = RxJavaPlugins.onSchedule(runnable);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, wrapped);
            Message message = Message.obtain(handler, scheduled);
            // Used as token for batch disposal of this worker's runnables.
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Re-check disposed state in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a schedule() racing this call sees it either up
            // front or in its re-check, and then removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
