/*
 * Returns MainHolder.DEFAULT, so the main-thread Handler scheduler is built only when this
 * callable first runs.
 */
package rc;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

// Supplies the main-thread scheduler lazily.
public final class MainThreadSchedulerCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
        return AndroidSchedulers.MainHolder.DEFAULT;
    }
}
