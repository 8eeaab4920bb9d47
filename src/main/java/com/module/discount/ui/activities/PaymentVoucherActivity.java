/*
 * Lets the user pick a payment voucher image and upload it. Tapping the image opens a PhotoPicker
 * source dialog, and the picker's activity results are forwarded through onActivityResult. The
 * chosen file path arrives in onResult, which shows the image and stores the path as a view tag.
 * Tapping upload calls presenter.onSave(), and getPath exposes the stored path through the
 * ImagePreviewView interface. The picker is created in initWithBundle, so it must exist before any
 * click or result arrives.
 */
package com.module.discount.ui.activities;

import app.contract.ImagePreviewContract;

import app.discount.presenter.VoucherPresenter;

import app.core.ImageRequests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.PayInfo;
import com.module.universal.base.MBaseActivity;

import app.common.PhotoPicker;

public class PaymentVoucherActivity extends MBaseActivity<ImagePreviewContract.ImagePreviewPresenter>
    implements ImagePreviewContract.ImagePreviewView, PhotoPicker.ResultListener {

  public static final String EXTRA_TYPE = "INTENT_TYPE";
  public static final String EXTRA_ORDER_NO = "INTENT_ORDER_NO";

  @BindView(R.id.ivVoucher)
  public AppCompatImageView mVoucherImage;

  public PhotoPicker imagePicker;

  /**
   * The type and the order number go into extras under EXTRA_TYPE and EXTRA_ORDER_NO.
   */
  public static void start(Context context, @PayInfo.Type int type, String orderNo) {
    context.startActivity(new Intent(context, PaymentVoucherActivity.class)
        .putExtra(EXTRA_TYPE, type)
        .putExtra(EXTRA_ORDER_NO, orderNo));
  }

  @Override
  public void initWithBundle(@Nullable Bundle savedInstanceState) {
    imagePicker = new PhotoPicker();
    imagePicker.setActivityResultListener(this);
  }

  @Override
  public ImagePreviewContract.ImagePreviewPresenter createPresenter() {
    return new VoucherPresenter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is handed to the picker after the superclass sees it. The picker was given this
    // activity as its result listener in initWithBundle.
    imagePicker.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onResult(int requestCode, String filePath) {
    ImageRequests.load(this, filePath).into(mVoucherImage);

    // The path is kept on the image view itself under R.id.tagImagePath, so a later pick
    // overwrites it.
    int key = R.id.tagImagePath;
    mVoucherImage.setTag(key, filePath);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_payment_completed_voucher_upload;
  }

  @OnClick({R.id.ivVoucher, R.id.btnUpload})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivVoucher:
        imagePicker.showSourceDialog(this);
        break;
      case R.id.btnUpload:
        presenter.onSave();
        break;
    }
  }

  @Override
  public String getPath() {
    Object object = mVoucherImage.getTag(R.id.tagImagePath);
    // Before any image is picked the tag is absent, so this returns null. A tag that is not a
    // String also gives null.
    if (object instanceof String) return (String) object;
    return null;
  }
}
