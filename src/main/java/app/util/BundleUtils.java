/*
 * Formats a Bundle as "{key=value, ...}" for logging, with values rendered by string
 * concatenation. A null bundle gives the text "null".
 */
package app.util;

import android.os.Bundle;

/**
 * Bundle 转字符串（用于日志）
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // The length exceeds 1 only after the first entry, so the separator goes before every
            // entry except the first.
            if (builder.length() > 1) {
                builder.append(", ");
            }
            // Bundle.get is deprecated on newer Android versions, but it still returns any value
            // type here.
            builder.append(key).append('=').append(bundle.get(key));
        }
        return builder.append('}').toString();
    }
}
