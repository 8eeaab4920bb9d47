/*
 * Shows one image full screen with a shared-element transition. startWithTransition puts the image
 * path and the shared view's transition name into the intent. initViews gives the photo view the
 * same name so the transition can pair the two views, and initData loads the path into it. A tap
 * plays the return transition and closes the screen.
 */
package com.module.discount.ui.activities;

import app.core.ImageRequests;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.module.discount.R;
import com.module.discount.ui.widget.photoview.PhotoView;
import com.module.universal.base.BaseActivity;

/**
 * 图片预览: shows one image (url or local path) full screen; a tap closes it.
 */
public class ImagePreviewActivity extends BaseActivity {
    private static final String INTENT_IMAGE_PATH = "INTENT_IMAGE_PATH";
    private static final String INTENT_TRANSITION_NAME = "INTENT_TRANSITION_NAME";

    public PhotoView mPhotoView;

    /**
     * Opens the preview with sharedView animating into the image. A view without a transition
     * name gets one.
     */
    public static void startWithTransition(Activity activity, View sharedView, String imagePath) {
        String name = ViewCompat.getTransitionName(sharedView);
        if (TextUtils.isEmpty(name)) {
            // This fallback name stays on the caller's view after the call returns.
            name = "image_preview";
            ViewCompat.setTransitionName(sharedView, name);
        }
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(INTENT_IMAGE_PATH, imagePath);
        intent.putExtra(INTENT_TRANSITION_NAME, name);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, sharedView, name);
        // The options bundle carries the shared-element pairing to the new activity.
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initViews() {
        // This must equal the name given to the shared view, or the shared-element transition has
        // nothing to match.
        ViewCompat.setTransitionName(mPhotoView, getIntent().getStringExtra(INTENT_TRANSITION_NAME));
    }

    @Override
    public void initData() {
        ImageRequests.load(this, getIntent().getStringExtra(INTENT_IMAGE_PATH)).into(mPhotoView);
    }

    public void onClick(View v) {
        // Plays the return transition, when one is set, before finishing, instead of closing at
        // once.
        supportFinishAfterTransition();
    }
}
