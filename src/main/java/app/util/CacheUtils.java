/*
 * Measures and clears the app's internal cache directory and its external cache directory. Both
 * operations walk each tree recursively, and a missing or null directory contributes nothing. The
 * size is formatted for display with the platform Formatter.
 */
package app.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存目录（内部 cacheDir 和外部 externalCacheDir）的大小与清理
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static void clearCache(Context context) {
        // Only the contents are removed; the cache directories themselves stay in place.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** The formatted size, e.g. "1.20 MB". */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and sizeOf
        // counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, and that subtree then counts
        // as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    private static void deleteContents(File dir) {
        // On a plain file listFiles returns null, so the recursion stops there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
