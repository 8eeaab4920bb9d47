/*
 * Compose screen for a new advertisement, where the user types text and may pick one image. Submit
 * calls presenter.loadContent on a FeedbackPresenter; the text is exposed through getContent and
 * the image path through getInputContent. The PhotoPicker created in onCreate receives every
 * activity result. When an image is chosen it reports to onResult, which loads the image into the
 * preview and stores its path as a view tag.
 */
package com.module.discount.ui.activities;

import app.contract.ContentContract;

import app.discount.presenter.FeedbackPresenter;

import app.util.StringUtils;

import app.core.ImageRequests;

import app.common.PhotoPicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

public class AdvertisementPublishActivity extends MBaseActivity<ContentContract.ContentPresenter>
    implements ContentContract.ContentView, PhotoPicker.ResultListener {

  @BindView(R.id.advertisement_publish_input) public TextInputLayout mPublishInput;
  @BindView(R.id.advertisement_publish_img) public AppCompatImageView ivAdvertImage;

  /**
   * Created in onCreate, so it is null before that call.
   */
  public PhotoPicker imagePicker;

  @Override public int getLayoutId() {
    return R.layout.activity_advertisement_publish;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The picker and its listener are set up right after super.onCreate, before any click or
    // activity result can reach them.
    imagePicker = new PhotoPicker();
    imagePicker.setActivityResultListener(this);
  }

  @Override public ContentContract.ContentPresenter createPresenter() {
    return new FeedbackPresenter();
  }

  @Override public String getContent() {
    // Reads the edit text held inside the TextInputLayout.
    return StringUtils.getText(mPublishInput.getEditText());
  }

  @Override public String getInputContent() {
    Object tag = ivAdvertImage.getTag(R.id.message_image_tag_uri);
    // Returns the path stored by onResult, or null when no image has been picked or the tag is not
    // a String.
    return tag instanceof String ? (String) tag : null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the picker together with this activity.
    imagePicker.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override public void onResult(int requestCode, String imagePath) {
    ImageRequests.load(this, imagePath).into(ivAdvertImage);
    // The path is kept on the view under message_image_tag_uri so getInputContent can read it
    // back; picking again overwrites it.
    ivAdvertImage.setTag(R.id.message_image_tag_uri, imagePath);
  }

  @OnClick({ R.id.advertisement_publish_cancel, R.id.advertisement_publish_submit, R.id.advertisement_publish_img }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.advertisement_publish_cancel:
        finish();
        break;
      case R.id.advertisement_publish_img:
        // The picker shows its source choice and later answers through onActivityResult.
        imagePicker.showSourceDialog(this);
        break;
      case R.id.advertisement_publish_submit:
        presenter.loadContent();
        break;
    }
  }
}
