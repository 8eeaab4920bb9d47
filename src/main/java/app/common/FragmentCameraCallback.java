/*
 * Fragment version of the camera permission callback. When permission is granted, it creates the
 * photo file under the fragment's context, stores it in the picker for onActivityResult and opens
 * the camera from the fragment. When permission is denied, it shows a toast.
 */
package app.common;

import permission.PayCallbacks;

import androidx.fragment.app.Fragment;

import com.module.discount.R;

import toast.ToastUtils;

import app.util.CallHelper;

public class FragmentCameraCallback implements PayCallbacks {
    public final PhotoPicker picker;

    public final Fragment fragment;

    public FragmentCameraCallback(PhotoPicker picker, Fragment fragment) {
        this.picker = picker;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // photoFile must be set before the camera starts, because the picker's camera branch reads
        // it back when the result arrives.
        PhotoPicker.setPhotoFile(picker, PhotoPicker.createPhotoFile(fragment.getContext()));
        CallHelper.openCamera(fragment, requestCode, PhotoPicker.getPhotoFile(picker).getAbsolutePath());
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission) {
        ToastUtils.showToast(fragment.getContext(), R.string.not_camera_permission);
    }
}
