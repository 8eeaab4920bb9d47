/*
 * Handles the storage permission result for PhotoPicker.pickImage on an activity. Unlike the
 * camera callback, it prepares no file: the chosen image reaches PhotoPicker.onActivityResult as
 * the data of the returned Intent.
 */
package app.common;

import permission.PayCallbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.module.discount.R;

import toast.ToastUtils;

import app.util.CallHelper;

public class ActivityGalleryCallback implements PayCallbacks {
    public final PhotoPicker picker;

    public final AppCompatActivity activity;

    public ActivityGalleryCallback(PhotoPicker picker, AppCompatActivity activity) {
        this.picker = picker;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        CallHelper.openGallery(activity, requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission) {
        ToastUtils.showToast(activity, R.string.not_photo_permission);
    }
}
