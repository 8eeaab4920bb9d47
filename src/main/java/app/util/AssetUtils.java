/*
 * Reads a whole file from the application's assets through the holder's Application and decodes it
 * as UTF-8. Any I/O failure gives null instead of an exception.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common.AppContextHolder;

/**
 * 读取 assets 文件
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /** The UTF-8 content of the asset, or null when it cannot be read. */
    public static String readAssetAsString(String fileName) {
        // try-with-resources closes the asset stream on both the normal path and the error path.
        try (InputStream in = AppContextHolder.getApplication().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after the whole file has been read, so a multi-byte
            // character split across buffers is still decoded correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
