/*
 * Reacts to activity lifecycle callbacks so app-wide state follows the screens. Creation and
 * destruction keep ActivityStack in step with live activities, while a few specific screens drive
 * BadgeManager: starting the shop orders screen clears its new-order flag, resuming the main or
 * orders screen fetches counts again, and destroying the main screen releases the badge manager.
 */
package app.bootstrap;

import app.common.BadgeManager;
import app.core.ActivityStack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.module.discount.App;
import com.module.discount.ui.activities.MainActivity;
import com.module.discount.ui.activities.OrdersActivity;
import com.module.discount.ui.activities.ShopOrdersActivity;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Pushed here and removed in onActivityDestroyed, so the stack holds each activity from
        // creation until destruction.
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ShopOrdersActivity) {
            BadgeManager.getInstance().clearNewShopOrderFlag();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainActivity || activity instanceof OrdersActivity) {
            BadgeManager.getInstance().refreshCountsFromServer();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
        if (activity instanceof MainActivity) {
            // Only the main screen's destruction releases badge state; closing any other screen
            // leaves it in place.
            BadgeManager.getInstance().release();
        }
    }
}
