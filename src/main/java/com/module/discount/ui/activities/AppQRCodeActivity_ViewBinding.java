/*
 * Binds BrowseRecords-style fields for AppQRCodeActivity: two image views and one text view are
 * looked up and stored in the activity's fields, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class AppQRCodeActivity_ViewBinding implements Unbinder {
    public AppQRCodeActivity target;

    @UiThread
    public AppQRCodeActivity_ViewBinding(AppQRCodeActivity target) {
        // Searches the whole window, so it has to run after the content view is set, or the
        // required lookups throw for missing views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppQRCodeActivity_ViewBinding(AppQRCodeActivity target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatar'", AppCompatImageView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.user_username, "field 'mUsername'", AppCompatTextView.class);
        target.mQRCodeImage = Utils.findRequiredViewAsType(source, R.id.history_qrcode, "field 'mQRCodeImage'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppQRCodeActivity target = this.target;
        // The first unbind nulls target, so a second unbind throws here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mUsername = null;
        target.mQRCodeImage = null;
    }
}
