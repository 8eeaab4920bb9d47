/*
 * Receives the result of the camera permission request that PhotoPicker.takePhoto starts for an
 * activity. When permission is granted, it makes a new image file, stores it in the picker and
 * launches the camera, writing to that path. When permission is denied, it shows a toast.
 */
package app.common;

import permission.PayCallbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.module.discount.R;

import toast.ToastUtils;

import app.util.CallHelper;

public class ActivityCameraCallback implements PayCallbacks {
    public final PhotoPicker picker;

    public final AppCompatActivity activity;

    public ActivityCameraCallback(PhotoPicker picker, AppCompatActivity activity) {
        this.picker = picker;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The file must be stored first, because PhotoPicker.onActivityResult reads photoFile when
        // the camera request code comes back.
        PhotoPicker.setPhotoFile(picker, PhotoPicker.createPhotoFile(activity));
        CallHelper.openCamera(activity, requestCode, PhotoPicker.getPhotoFile(picker).getAbsolutePath());
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission) {
        ToastUtils.showToast(activity, R.string.not_camera_permission);
    }
}
