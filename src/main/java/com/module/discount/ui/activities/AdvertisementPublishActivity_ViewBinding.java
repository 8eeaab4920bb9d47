/*
 * Binds the publish screen. It stores the text input and image view on the activity and attaches
 * click listeners to the image, cancel and submit views. All three views are kept so unbind can
 * detach their listeners. Cancel and submit are looked up only as click sources and get no field
 * on the activity.
 */
package com.module.discount.ui.activities;

import app.listeners.AdvertisementPublishImageClickListener;
import app.listeners.AdvertisementPublishCancelClickListener;
import app.listeners.AdvertisementPublishSubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class AdvertisementPublishActivity_ViewBinding implements Unbinder {
  public AdvertisementPublishActivity target;

  public View imageView;
  public View cancelButton;
  public View publishButton;

  @UiThread
  public AdvertisementPublishActivity_ViewBinding(AdvertisementPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementPublishActivity_ViewBinding(AdvertisementPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mPublishInput = Utils.findRequiredViewAsType(source, R.id.advertisement_publish_input, "field 'mPublishInput'", TextInputLayout.class);
    // The image view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.advertisement_publish_img, "field 'ivAdvertImage' and method 'onClick'");
    target.ivAdvertImage = Utils.castView(view, R.id.advertisement_publish_img, "field 'ivAdvertImage'", AppCompatImageView.class);
    imageView = view;
    view.setOnClickListener(new AdvertisementPublishImageClickListener(this, target));
    // The description names only the method because cancel has no field; a missing view fails with
    // that text.
    view = Utils.findRequiredView(source, R.id.advertisement_publish_cancel, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new AdvertisementPublishCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.advertisement_publish_submit, "method 'onClick'");
    publishButton = view;
    view.setOnClickListener(new AdvertisementPublishSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementPublishActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishInput = null;
    target.ivAdvertImage = null;

    // Each listener is detached before its view reference is cleared, so the three views stop
    // holding listeners built with this binding and the activity.
    imageView.setOnClickListener(null);
    imageView = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    publishButton.setOnClickListener(null);
    publishButton = null;
  }
}
