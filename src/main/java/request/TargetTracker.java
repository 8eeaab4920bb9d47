package request;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** 保存一组目标，并把生命周期回调转发给这些目标. */
public final class TargetTracker implements LifecycleListener {
    /**
     * Weak keys let targets that are not referenced elsewhere leave the set without
     * removeTarget().
     */
    public final  Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /** Adds the given target to the set of targets managed by this tracker. */
    public void addTarget(@NonNull Target<?> target) {
        targets.add(target);
    }

    /**
     * Removes the given target from the set of targets managed by this tracker.
     */
    public void removeTarget(@NonNull Target<?> target) {
        targets.remove(target);
    }

    /**
     * Returns a copy of the set of all targets tracked by this tracker.
     */
    @NonNull
    public List<Target<?>> getTargets() {
        return Util.getSnapshot(targets);
    }

    @Override
    public void onDestroy() {
        // Snapshots keep these loops valid if the set changes during a callback.
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    public void clearTargets() {
        // This only forgets the targets. No callback is sent to them.
        targets.clear();
    }
}
