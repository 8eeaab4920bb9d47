/*
 * Converts dp and sp sizes to pixels using display metrics, either the system's or a given
 * context's.
 */
package chart;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp / sp 与 px 换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px with the system density (no Context needed). */
    public static float dp(float dp) {
        // Returns an unrounded float, e.g. 16dp at density 2.0 gives 32.0. It reads the system
        // metrics, not those of any particular context.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 1.5dp at density 1.5 gives 2.25, which rounds to 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
