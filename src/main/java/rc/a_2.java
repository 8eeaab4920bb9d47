package rc;

import java.util.concurrent.Callable;

import oc.K_2;

// Supplies the main-thread scheduler lazily.
public final class a_2 implements Callable<K_2> {
    @Override
    public K_2 call() throws Exception {
        return b.a_2.a;
    }
}
