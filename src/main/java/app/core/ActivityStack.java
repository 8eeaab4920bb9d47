/*
 * Keeps one process-wide list of weak references to activities, filled by push and shrunk by
 * remove or removeByClass, and finishes or finds entries by exact runtime class. getInstance
 * creates the instance lazily with double-checked locking on the volatile field. The list is
 * static but assigned in the constructor, so it exists only once an instance is built, and each
 * new instance replaces it. Collected activities leave cleared references behind, and every lookup
 * skips them by checking get() for null.
 */
package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    public static volatile ActivityStack instance;
    public static List<WeakReference<Activity>> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public ActivityStack() {
        activities = new ArrayList();
    }

    public List<WeakReference<Activity>> getActivities() {
        return activities;
    }

    public void push(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes only the activities passed in, skipping nulls; the tracked list is neither read nor
     * changed.
     */
    public void finishAll(Activity... activityArr) {
        for (Activity activity : activityArr) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Matching uses ==, so subclasses never match, and the break stops an entry from being
     * collected twice when clsArr repeats a class; the matches are finished in a second loop.
     */
    public void finishByClass(Class<?>... clsArr) {
        ArrayList arrayList = new ArrayList();
        for (WeakReference<Activity> weakReference : activities) {
            for (Class<?> cls : clsArr) {
                if (weakReference.get() != null && weakReference.get().getClass() == cls) {
                    arrayList.add(weakReference);
                    break;
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            WeakReference weakReference2 = (WeakReference) it.next();
            if (weakReference2.get() != null) {
                ((Activity) weakReference2.get()).finish();
            }
        }
    }

    public void remove(Activity activity) {
        for (WeakReference<Activity> weakReference : activities) {
            if (weakReference.get() != null && weakReference.get() == activity) {
                // Returns at once because continuing the for-each over the changed ArrayList would
                // throw ConcurrentModificationException, so only the first matching entry goes.
                activities.remove(weakReference);
                return;
            }
        }
    }

    public void removeByClass(Class<?> cls) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            WeakReference<Activity> next = it.next();
            if (next != null && next.get() != null && next.get().getClass() == cls) {
                // Iterator.remove lets one pass drop every entry of this exact class.
                it.remove();
            }
        }
    }

    public boolean containsClass(Class<?> cls) {
        for (WeakReference<Activity> weakReference : activities) {
            if (weakReference != null && weakReference.get() != null && weakReference.get().getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
