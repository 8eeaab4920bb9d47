/*
 * Binds ShopApplyActivity's nine view fields from a root view and attaches separate listeners to
 * the photo-add image and the submit button. Both clicked views are kept in fields of this
 * binding. The one-argument constructor uses the window's decor view as the lookup root. unbind
 * nulls all nine fields, removes both listeners and throws IllegalStateException on a second call.
 */
package com.module.discount.ui.activities;

import app.listeners.ShopApplyPhotoAddClickListener;
import app.listeners.ShopApplySubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class ShopApplyActivity_ViewBinding implements Unbinder {
  public ShopApplyActivity target;

  public View photoAddImageView;

  public View submitBtnView;

  @UiThread
  public ShopApplyActivity_ViewBinding(ShopApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyActivity_ViewBinding(final ShopApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if its id is missing or its view is
    // not of the given type.
    target.mStoreNameEdit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'mStoreNameEdit'", AppCompatEditText.class);
    target.mCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name_edit, "field 'mCompanyNameEdit'", AppCompatEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", AppCompatEditText.class);
    target.mIntroEdit = Utils.findRequiredViewAsType(source, R.id.intro_edit, "field 'mIntroEdit'", AppCompatEditText.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatarImage'", AppCompatImageView.class);
    // The photo-add image is fetched once and serves as both mPhotoAddImage and the click source;
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.photo_add_image, "field 'mPhotoAddImage' and method 'onClick'");
    target.mPhotoAddImage = Utils.castView(view, R.id.photo_add_image, "field 'mPhotoAddImage'", AppCompatImageView.class);
    photoAddImageView = view;
    // The listener object receives this binding and the activity.
    view.setOnClickListener(new ShopApplyPhotoAddClickListener(this, target));
    // mContentView is kept as a plain View, with no cast.
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mAgreementChecker = Utils.findRequiredViewAsType(source, R.id.agreement_checker, "field 'mAgreementChecker'", AppCompatCheckBox.class);
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", AppCompatTextView.class);
    // The submit button has no activity field; submitBtnView is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new ShopApplySubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopApplyActivity target = this.target;
    // target is nulled at once, so it records whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreNameEdit = null;
    target.mCompanyNameEdit = null;
    target.mPhoneEdit = null;
    target.mIntroEdit = null;
    target.mAvatarImage = null;
    target.mPhotoAddImage = null;
    target.mContentView = null;
    target.mAgreementChecker = null;
    target.mAgreementText = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    photoAddImageView.setOnClickListener(null);
    photoAddImageView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
