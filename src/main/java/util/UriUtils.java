/*
 * Resolves a Uri to a readable file path in three steps. A file Uri returns its own path. Media
 * document and content Uris are looked up in the provider's data column. When that yields nothing
 * readable, the content is copied to the cache directory. Each fallback returns null instead of
 * throwing.
 */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 file:// 或 content:// (含文档) Uri 解析为文件路径
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The file path of the Uri. When the provider exposes no path, the content is copied into
     * the cache directory and that copy's path is returned; null if nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // No readability check is made for file Uris, unlike the lookup paths.
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // e.g. "image:123"
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            // An id without exactly one colon, such as "image" alone, is not queried and falls
            // through to the copy.
            if (parts.length == 2) {
                path = queryData(context, MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = queryData(context, uri, null, null);
        }
        // A path from a provider may point to a file this app cannot read, so it is checked before
        // use.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The projection holds only the data column, so index 0 is that column, and only
                // the first row is used.
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // The provider has no _data column.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The name uses the current time in milliseconds and always ends in .jpg, whatever the
        // content type.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
