/*
 * Fragment version of the gallery permission callback. When permission is granted, it opens the
 * gallery from the fragment with the stored request code. When permission is denied, it shows a
 * toast using the fragment's context.
 */
package app.common;

import permission.PayCallbacks;

import androidx.fragment.app.Fragment;

import com.module.discount.R;

import toast.ToastUtils;

import app.util.CallHelper;

public class FragmentGalleryCallback implements PayCallbacks {
    public final PhotoPicker picker;

    public final Fragment fragment;

    public FragmentGalleryCallback(PhotoPicker picker, Fragment fragment) {
        this.picker = picker;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        CallHelper.openGallery(fragment, requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission) {
        ToastUtils.showToast(fragment.getContext(), R.string.not_photo_permission);
    }
}
