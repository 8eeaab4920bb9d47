// Stand-in for the Baidu Map SDK: records that the SDK was initialised.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context can not be null");
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
