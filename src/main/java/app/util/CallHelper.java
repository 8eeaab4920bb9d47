/*
 * Launches system screens through intents: the dialer, a browser, the package installer, the
 * camera, the gallery and the crop page. Files are shared as content Uris through the app's
 * FileProvider, which falls back to a file Uri for paths it does not cover. Plain launches go
 * through start(), which adds NEW_TASK when needed and ignores a missing handler. Camera, gallery
 * and crop instead use startActivityForResult on the given Activity or Fragment, so results return
 * to that caller's onActivityResult.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 调起系统页面：拨号、浏览器、安装、相机、相册、裁剪
 */
public final class CallHelper {

    private CallHelper() {
    }

    /**
     * Another name for callPhone.
     */
    public static void call(Context context, String phone) {
        callPhone(context, phone);
    }

    /** Opens the dialer with the number filled in (no CALL_PHONE permission needed). */
    public static void callPhone(Context context, String phone) {
        // A null number opens the dialer empty.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void installApk(Context context, String path) {
        // The read grant lets the installer open the content Uri produced by uriFor.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriFor(context, new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    public static void openCamera(Activity activity, int requestCode, String outputPath) {
        activity.startActivityForResult(cameraIntent(activity, outputPath), requestCode);
    }

    public static void openCamera(Fragment fragment, int requestCode, String outputPath) {
        // The fragment must be attached, or requireContext throws.
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), outputPath), requestCode);
    }

    public static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    public static void openGallery(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    public static void cropImage(Activity activity, String src, String out, int width, int height,
                                 int requestCode) {
        activity.startActivityForResult(cropIntent(activity, src, out, width, height), requestCode);
    }

    public static void cropImage(Fragment fragment, String src, String out, int width, int height,
                                 int requestCode) {
        fragment.startActivityForResult(cropIntent(fragment.requireContext(), src, out, width, height),
                requestCode);
    }

    private static Intent cameraIntent(Context context, String outputPath) {
        // The camera writes the photo to outputPath, so it needs both read and write grants on the
        // Uri.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriFor(context, new File(outputPath)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static Intent galleryIntent() {
        // setType clears the data Uri set by the constructor, so the intent is resolved by its
        // MIME type.
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
    }

    /** The system crop page; width/height give the aspect ratio and the output size. */
    private static Intent cropIntent(Context context, String src, String out, int width, int height) {
        // "return-data" false asks the crop page to write the result to out instead of returning
        // it in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uriFor(context, new File(src)), "image/*")
                .putExtra("crop", "true")
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriFor(context, new File(out)))
                .putExtra("outputFormat", "JPEG")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // A width or height of 0 or less leaves the aspect ratio and output size unconstrained.
        if (width > 0 && height > 0) {
            intent.putExtra("aspectX", width).putExtra("aspectY", height)
                    .putExtra("outputX", width).putExtra("outputY", height);
        }
        return intent;
    }

    /** A content Uri through the app's FileProvider, or a file Uri for paths it does not share. */
    private static Uri uriFor(Context context, File file) {
        try {
            // The authority must match the provider declared for the package; getUriForFile throws
            // IllegalArgumentException for paths outside its configured roots.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    private static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app on the device handles it.
        }
    }
}
