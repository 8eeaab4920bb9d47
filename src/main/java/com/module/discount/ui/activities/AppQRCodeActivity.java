/*
 * Shows the signed-in user's avatar, display name and a QR code. initViews reads the avatar and
 * name from UserManager, while the QR code is handled later by a layout listener that is given the
 * user id.
 */
package com.module.discount.ui.activities;

import app.listeners.QRCodeLayoutListener;

import app.util.StringUtils;

import app.core.ImageRequests;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.module.discount.R;
import com.module.universal.base.BaseActivity;

import app.common.UserManager;

public class AppQRCodeActivity extends BaseActivity {

  @BindView(R.id.user_avatar) public AppCompatImageView mAvatar;
  @BindView(R.id.history_qrcode) public AppCompatImageView mQRCodeImage;
  @BindView(R.id.user_username) public AppCompatTextView mUsername;

  @Override public int getLayoutId() {
    return R.layout.activity_qrcode;
  }

  @Override public void initViews() {
    // Loads the avatar as a square, using avatar_details_width for both sides, with the default
    // avatar as both placeholder and error image.
    ImageRequests.load(this, UserManager.getInstance().getHeadImage())
        .withSize(getResources().getDimensionPixelSize(R.dimen.avatar_details_width),
            getResources().getDimensionPixelSize(R.dimen.avatar_details_width))
        .withDefaultCrop()
        .withPlaceholderRes(R.drawable.avatar_default)
        .withErrorRes(R.drawable.avatar_default)
        .into(mAvatar);
    String name = UserManager.getInstance().getDisplayName();
    // An empty name leaves the layout's own text in place.
    if (StringUtils.isNotEmpty(name)) mUsername.setText(name);

    generateQRCode();
  }

  private void generateQRCode() {
    String userId = UserManager.getInstance().getUserId();
    // The global layout listener runs after layout, when the QR image view has its measured size.
    mQRCodeImage.getViewTreeObserver().addOnGlobalLayoutListener(new QRCodeLayoutListener(this, userId));
  }
}
