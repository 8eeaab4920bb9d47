/*
 * Puts plain text on the system clipboard. It does nothing when the context or the clipboard
 * service is unavailable.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip is given no label, only the text.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
