/*
 * Binds the preview's photo view and makes that same view the click target. The view is kept in
 * viewPhoto so that unbind can detach the listener before clearing the field.
 */
package com.module.discount.ui.activities;

import app.listeners.ImagePreviewClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.photoview.PhotoView;

/**
 * Binds ImagePreviewActivity's image, which closes the screen when tapped.
 */
public class ImagePreviewActivity_ViewBinding implements Unbinder {
    public ImagePreviewActivity target;

    public View viewPhoto;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler; castView then checks the view's
        // type against PhotoView.
        View view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'onClick'");
        target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
        viewPhoto = view;
        view.setOnClickListener(new ImagePreviewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;

        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
    }
}
