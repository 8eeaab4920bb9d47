/*
 * Keeps ScreenAdapter's stored scaledDensity in step with the system font scale.
 * ScreenAdapter.adapt registers it, and on each configuration change with a positive fontScale it
 * copies the application's current scaledDensity.
 */
package app.core;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleListener implements ComponentCallbacks {
    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration != null && configuration.fontScale > 0.0f) {
            ScreenAdapter.setScaledDensity(this.application.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
