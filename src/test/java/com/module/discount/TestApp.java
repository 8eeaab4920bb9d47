/*
 * Makes every Robolectric test start from fresh app state. onCreate first makes sure the
 * ShopServer runs and the app points at it. It then clears static singletons and flags by
 * reflection, and only after that lets App.onCreate build its clients. Without this order,
 * App.onCreate would find the previous test's instances and settings.
 */
package com.module.discount;

import java.lang.reflect.Field;


/**
 * Robolectric runs this in place of App in every test (its "Test" + application-name rule): the server
 * stand-in is up and the app pointed at it before App.onCreate builds its client, and each test starts
 * like a new process.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        StandIn.server();
        // Runs before super.onCreate so that App builds new instances from the current settings.
        resetProcessState();
        super.onCreate();
    }

    /** The app's singletons, by class and field, that a new process would not have yet. */
    private static final String[][] SINGLETONS = {
            {"app.common.UserManager", "instance"}, {"app.common.AppPreferences", "instance"},
            {"app.common.WeakCache", "instance"}, {"app.common.BadgeManager", "instance"},
            {"app.http.ApiClient", "instance"}, {"database.DatabaseHelper", "instance"},
            {"database.ApiManager", "instance"}, {"com.module.discount.data.repertory.ProductDataManager", "mInstance"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"}};

    /**
     * Each test starts like a new process: no singleton from the test before, the first launch not yet
     * seen, and ButterKnife's clicks enabled (it ignores clicks until a message that it posts after each
     * click has run, and Robolectric drops that message between tests).
     */
    private static void resetProcessState() {
        try {
            // Each listed static field is set to null by name. A field missing from its class
            // surfaces as NoSuchFieldException, which is wrapped in IllegalStateException.
            for (String[] singleton : SINGLETONS) {
                set(Class.forName(singleton[0]), singleton[1], null);
            }
            set(app.common.OrderTexts.class, "launched", false);
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        // setAccessible allows private fields to be written. Passing null as the owner works only
        // because every field set here is static.
        field.setAccessible(true);
        field.set(null, value);
    }
}
