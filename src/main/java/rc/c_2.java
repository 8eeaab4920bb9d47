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
public final class c_2 extends Scheduler {
    public final Handler b;
    public final boolean c;

    public c_2(Handler handler, boolean async) {
        b = handler;
        c = async;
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
        c_2.b scheduled = new c_2.b(b, wrapped);
        Message message = Message.obtain(b, scheduled);
        if (c) {
            message.setAsynchronous(true);
        }
        b.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new c_2.a_2(b, c);
    }

    private static final class b implements Runnable, Disposable {
        // Tracked solely for isDisposed().
        public volatile boolean c;
        public final Handler a;
        public final Runnable b;

        public b(Handler handler, Runnable runnable) {
            a = handler;
            b = runnable;
        }

        @Override
        public void dispose() {
            a.removeCallbacks(this);
            c = true;
        }

        @Override
        public boolean isDisposed() {
            return c;
        }

        @Override
        public void run() {
            try {
                b.run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    private static final class a_2 extends Scheduler.Worker {
        public volatile boolean c;
        public final Handler a;
        public final boolean b;

        public a_2(Handler handler, boolean async) {
            a = handler;
            b = async;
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
            if (c) {
                return Disposables.disposed();
            }
            Runnable wrapped = RxJavaPlugins.onSchedule(runnable);
            c_2.b scheduled = new c_2.b(a, wrapped);
            Message message = Message.obtain(a, scheduled);
            // Used as token for batch disposal of this worker's runnables.
            message.obj = this;
            if (b) {
                message.setAsynchronous(true);
            }
            a.sendMessageDelayed(message, unit.toMillis(delay));
            // Re-check disposed state in case we were racing a call to dispose().
            if (c) {
                a.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            c = true;
            a.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return c;
        }
    }
}
