/*
 * Lets an activity or fragment get an image from the camera or the gallery, with optional
 * cropping. A takePhoto or pickImage call records the crop choice and request code, then shows a
 * permission dialog; its callback creates photoFile and opens the camera, or opens the gallery.
 * The host must pass its onActivityResult calls on to this class, which matches the code against
 * the stored camera, gallery or crop code. It then either gives the image path to resultListener,
 * or, when cropping, crops into a new file and reports that file when the crop result arrives.
 * State lives in the instance, so a later pick replaces the earlier one's settings.
 */
package app.common;

import app.util.CallHelper;
import util.UriUtils;

import app.permission.PermissionDialog;
import app.permission.PermissionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.module.discount.R;
import com.module.universal.dialog.AlertDialog;

import toast.ToastUtils;

import java.io.File;

public class PhotoPicker {

    public static final int REQUEST_PICK_IMAGE = 0x65;

    public static final int REQUEST_TAKE_PHOTO = 0x66;

    /**
     * Fixed code for the crop step. Callers can't override it, and the listener hears about the
     * crop under pendingRequestCode instead.
     */
    public static final int REQUEST_CROP = 0x67;

    public static final int MAX_WIDTH = 300;

    public static final int MAX_HEIGHT = 300;

    /**
     * Set by each takePhoto or pickImage call and read only when the image arrives, so a newer
     * call made before the result changes whether that result is cropped.
     */
    public boolean cropEnabled;

    /**
     * The camera's target file, set by the camera callbacks before launch. When cropping, it is
     * replaced by the crop output file, which the REQUEST_CROP branch then reports.
     */
    public File photoFile;

    public int cameraRequestCode = REQUEST_TAKE_PHOTO;

    /**
     * The stored camera and gallery codes are compared with the incoming request code to tell
     * which source answered.
     */
    public int galleryRequestCode = REQUEST_PICK_IMAGE;

    /**
     * The source's request code saved while a crop runs, so the listener gets the caller's code
     * rather than REQUEST_CROP.
     */
    public int pendingRequestCode;

    public ResultListener resultListener;

    public static File getPhotoFile(PhotoPicker helper) {

        return helper.photoFile;

    }

    /**
     * Asks for camera and storage permission; ActivityCameraCallback opens the camera only after
     * both are granted. A null activity does nothing.
     */
    public void takePhoto( AppCompatActivity activity, int requestCode, boolean crop) {
        if (activity == null) {
            return;
        }
        cropEnabled = crop;
        // The code is raised to at least 1 (0 or -5 become 1) and stored so onActivityResult can
        // match it.
        cameraRequestCode = atLeastOne(requestCode);
        new PermissionDialog.Builder(activity)
                .addPermission(PermissionUtils.Permission.CAMERA)
                .addPermission(PermissionUtils.Permission.STORAGE)
                .setRequestCode(cameraRequestCode)
                .setCallbacks(new ActivityCameraCallback(this, activity))
                .show();
    }

    public void setActivityResultListener(ResultListener activityResultListener) {
        resultListener = activityResultListener;
    }

    public static File setPhotoFile(PhotoPicker helper, File photoFile) {
        helper.photoFile = photoFile;
        return photoFile;
    }

    public static File createPhotoFile(Context context) {
        return createImageFile(context);
    }

    /**
     * Needs only storage permission; ActivityGalleryCallback opens the gallery once it is granted.
     */
    public void pickImage(AppCompatActivity activity, int requestCode, boolean crop) {
        if (activity == null) {
            return;
        }
        cropEnabled = crop;
        galleryRequestCode = atLeastOne(requestCode);
        new PermissionDialog.Builder(activity)
                .addPermission(PermissionUtils.Permission.STORAGE)
                .setRequestCode(galleryRequestCode)
                .setCallbacks(new ActivityGalleryCallback(this, activity))
                .show();
    }

    public void takePhoto(Fragment fragment, int requestCode,boolean crop) {
        // A fragment with no context is skipped, because the callbacks use getContext() for the
        // photo file and for toasts.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        cropEnabled = crop;
        cameraRequestCode = atLeastOne(requestCode);
        new PermissionDialog.Builder(fragment)
                .addPermission(PermissionUtils.Permission.CAMERA)
                .addPermission(PermissionUtils.Permission.STORAGE)
                .setRequestCode(cameraRequestCode)
                .setCallbacks(new FragmentCameraCallback(this,fragment))
                .show();
    }

    public void pickImage(Fragment fragment, int requestCode,boolean crop) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        cropEnabled = crop;
        galleryRequestCode = atLeastOne(requestCode);
        new PermissionDialog.Builder(fragment)
                .addPermission(PermissionUtils.Permission.STORAGE)
                .setRequestCode(galleryRequestCode)
                .setCallbacks(new FragmentGalleryCallback(this,fragment))
                .show();
    }
    /**
     * Shortcut overloads use the default codes REQUEST_TAKE_PHOTO and REQUEST_PICK_IMAGE.
     */
    public void takePhoto( AppCompatActivity activity, boolean crop) {
        takePhoto(activity, REQUEST_TAKE_PHOTO, crop);
    }

    public void pickImage( AppCompatActivity activity, boolean crop) {
        pickImage(activity, REQUEST_PICK_IMAGE, crop);
    }

    public void takePhoto(Fragment fragment,boolean crop) {
        takePhoto(fragment, REQUEST_TAKE_PHOTO, crop);
    }

    /**
     * Names the file from the current time in milliseconds, under the app's external Pictures
     * directory, and creates that directory if it is missing. Only the path is built; the file
     * itself isn't created here.
     */
    public static File createImageFile(Context context) {
        File image = new File(context.getExternalFilesDir
                (Environment.DIRECTORY_PICTURES), "IMAGE_" +
                System.currentTimeMillis() + ".jpg");
        if (!image.getParentFile().exists()) {
            image.getParentFile().mkdirs();
        }
        return image;
    }

    public void pickImage(Fragment fragment,boolean crop) {
        pickImage(fragment, REQUEST_PICK_IMAGE, crop);
    }

    /**
     * Shows a layout with a radio group. Checking an option closes the dialog and starts the
     * gallery or camera flow with cropping turned off.
     */
    public void showSourceDialog(AppCompatActivity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity.getSupportFragmentManager())
                .setLayout(R.layout.pop_photo_type)
                .setOnViewCreatedListener((dialog, v) ->
                        ((RadioGroup) v.findViewById(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
                    dialog.dismissAllowingStateLoss();
                    // Any other checked id just closes the dialog.
                    switch (checkedId) {
                        case R.id.radioQuestion:
                            pickImage(activity, requestCode,false);
                            break;
                        case R.id.radioCamera:
                            takePhoto(activity, requestCode,false);
                            break;
                    }
                })).show();
    }

    public void showSourceDialog(AppCompatActivity activity) {
        // Passes 0, which atLeastOne raises to 1, so whichever flow is chosen stores 1 instead of
        // its default code.
        showSourceDialog(activity, 0);
    }

    public void showSourceDialog(Fragment fragment, int requestCode) {
        if (fragment == null) {
            return;
        }
        new AlertDialog.Builder(fragment.getChildFragmentManager())
                .setLayout(R.layout.pop_photo_type)
                .setOnViewCreatedListener((dialog, v) ->
                        ((RadioGroup) v.findViewById(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
                    dialog.dismissAllowingStateLoss();
                    switch (checkedId) {
                        case R.id.radioQuestion:
                            pickImage(fragment, requestCode,false);
                            break;
                        case R.id.radioCamera:
                            takePhoto(fragment, requestCode,false);
                            break;
                    }
                })).show();
    }

    public void showSourceDialog(Fragment fragment) {
        showSourceDialog(fragment, 0);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        if (activity == null) {
            return;
        }
        // Results that aren't OK, such as a cancel, are ignored and leave all stored state
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // The gallery branch is tried first and needs a data Uri, which UriUtils turns into a
            // file path. If both stored codes are equal (for example both 1 after
            // showSourceDialog), a result without data falls through to the camera branch.
            if (requestCode == galleryRequestCode && data != null && data.getData() != null) {
                String uri = UriUtils.getPath(activity, data.getData());
                handleImagePath(activity, uri, requestCode);
            } else if (requestCode == cameraRequestCode && photoFile != null) {
                // The camera wrote its image into photoFile, which the camera callback set before
                // launch.
                handleImagePath(activity, photoFile.getAbsolutePath(), requestCode);
            } else if (requestCode == REQUEST_CROP && photoFile != null) {
                if (resultListener != null) {
                    resultListener.onResult(pendingRequestCode, photoFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // Any exception from resolving the path, reading the bounds or starting the crop ends
            // in this failure toast and is not passed on.
            ToastUtils.showToast(activity, R.string.tip_photo_fail);
        }
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, @Nullable Intent data) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // Read once after the null check and reused for the path lookup, the new files and the
        // toasts.
        Context context = fragment.getContext();
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == galleryRequestCode && data != null && data.getData() != null) {
                String uri = UriUtils.getPath(context, data.getData());
                handleImagePath(fragment, context, uri, requestCode);
            } else if (requestCode == cameraRequestCode && photoFile != null) {
                handleImagePath(fragment, context, photoFile.getAbsolutePath(), requestCode);
            } else if (requestCode == REQUEST_CROP && photoFile != null) {
                if (resultListener != null) {
                    resultListener.onResult(pendingRequestCode, photoFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast(context, R.string.tip_photo_fail);
        }
    }

    /**
     * Without cropping, the path goes straight to the listener with the source's code. With
     * cropping, the code is saved, a new output file replaces photoFile, and the crop starts under
     * REQUEST_CROP at a size taken from the image; the listener then fires later, from
     * onActivityResult.
     */
    private void handleImagePath(Activity activity, String imagePath, int requestCode) {
        if (cropEnabled) {
            pendingRequestCode = requestCode;
            photoFile = createImageFile(activity);
            int[] size = readImageSize(imagePath);
            CallHelper.cropImage(activity, imagePath, photoFile.getAbsolutePath(),size[0], size[1], REQUEST_CROP);
        } else {
            if (resultListener != null) {
                resultListener.onResult(requestCode, imagePath);
            }
        }
    }

    private void handleImagePath(Fragment fragment, Context context, String imagePath, int requestCode) {
        if (cropEnabled) {
            pendingRequestCode = requestCode;
            photoFile = createImageFile(context);
            int[] size = readImageSize(imagePath);
            // Started through the fragment rather than an activity, matching how the fragment
            // opened the camera or gallery.
            CallHelper.cropImage(fragment, imagePath, photoFile.getAbsolutePath(),size[0], size[1], REQUEST_CROP);
        } else {
            if (resultListener != null) {
                resultListener.onResult(requestCode, imagePath);
            }
        }
    }

    /**
     * Returns a square size equal to the shorter side, so a 4000x3000 image gives {3000, 3000}. If
     * decoding fails, BitmapFactory sets the bounds to -1, and Math.max against the initial 0
     * leaves {0, 0}.
     */
    private int[] readImageSize(String imagePath) {
        int size[] = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int minSize = Math.min(options.outWidth, options.outHeight);
        size[0] = Math.max(size[0], minSize);
        size[1] = Math.max(size[1], minSize);
        return size;
    }

    /**
     * Raises request codes below 1 to 1: 0 becomes 1, while 101 stays 101.
     */
    public static int atLeastOne(int requestCode) {
        return Math.max(1, requestCode);
    }

    /**
     * Receives the final path: the original image when not cropping, or the crop output, reported
     * under the source's request code.
     */
    public interface ResultListener {
        void onResult(int requestCode, String imagePath);
    }
}
