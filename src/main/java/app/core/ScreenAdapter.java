/*
 * Rescales display metrics so layouts sized for a screen 360 units wide in portrait, or 667 units
 * high otherwise, fill the device. adapt rewrites density, scaledDensity and densityDpi on both
 * the application's and the activity's metrics. The first call keeps the original densities and
 * registers FontScaleListener.
 */
package app.core;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class ScreenAdapter {
    public static float density;
    public static float scaledDensity;

    public static float setScaledDensity(float f) {
        scaledDensity = f;
        return f;
    }

    public static void adapt(@NonNull AppCompatActivity activity, @NonNull Application application) {
        float f;
        float f2;
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        if (density == 0.0f) {
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
        if (activity.getResources().getConfiguration().orientation == 1) {
            f = displayMetrics.widthPixels;
            f2 = 360.0f;
        } else {
            f = displayMetrics.heightPixels;
            f2 = 667.0f;
        }
        float f3 = f / f2;
        // Example: 1080 px portrait width gives density 3.0 and densityDpi 480; original density
        // 2.75 with scaledDensity 3.025 (font scale 1.1) gives scaledDensity 3.3, so the user's
        // font scale is kept.
        float f4 = (scaledDensity / density) * f3;
        int i = (int) (f3 * 160.0f);
        displayMetrics.density = f3;
        displayMetrics.scaledDensity = f4;
        displayMetrics.densityDpi = i;
        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        displayMetrics2.density = f3;
        displayMetrics2.scaledDensity = f4;
        displayMetrics2.densityDpi = i;
    }
}
