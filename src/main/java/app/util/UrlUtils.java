/*
 * Builds request addresses by joining a base and a path with exactly one slash. An absolute
 * http(s) address is passed through unchanged.
 */
package app.util;

import android.webkit.URLUtil;

/**
 * 地址拼接
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** base + path with exactly one "/" between them; null for a null path. */
    public static String join(String base, String path) {
        if (path == null) {
            return null;
        }
        if (base == null || base.isEmpty()) {
            return path;
        }
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return base + path.substring(1);
        }
        // A slash is added only when neither side has one and the path is non-empty. For example,
        // "a" + "b" gives "a/b", "a/" + "/b" gives "a/b", and "a" + "" gives "a".
        return baseSlash || pathSlash || path.isEmpty() ? base + path : base + "/" + path;
    }

    public static String joinUrl(String base, String path) {
        return join(base, path);
    }

    /** The path itself when it is already an absolute http(s) address, else joined to base. */
    public static String withBase(String base, String path) {
        return isUrl(path) ? path : join(base, path);
    }

    public static boolean isUrl(String s) {
        return s != null && URLUtil.isNetworkUrl(s.trim());
    }
}
