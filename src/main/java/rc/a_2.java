package rc;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

// Supplies the main-thread scheduler lazily.
public final class a_2 implements Callable<Scheduler> {
    @Override
    public Scheduler call() throws Exception {
        return b.a_2.a;
    }
}
