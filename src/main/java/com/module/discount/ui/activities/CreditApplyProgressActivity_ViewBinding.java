/*
 * Binds CreditApplyProgressActivity's content layout, step views, texts and back button by id, and
 * attaches a click listener to the back button. It keeps that button so unbind can detach the
 * listener. unbind clears all bound fields and throws if it is called twice.
 */
package com.module.discount.ui.activities;

import app.listeners.CreditApplyProgressClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;

public class CreditApplyProgressActivity_ViewBinding implements Unbinder {
  public CreditApplyProgressActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  public View backView;

  @UiThread
  public CreditApplyProgressActivity_ViewBinding(CreditApplyProgressActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplyProgressActivity_ViewBinding(CreditApplyProgressActivity target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", DynamicFrameLayout.class);
    // The step views are bound as plain Views, so no type check applies to them; only missing ids
    // fail here.
    target.mStepOneView = Utils.findRequiredView(source, R.id.stepOneView, "field 'mStepOneView'");
    target.mStepOneLineView = Utils.findRequiredView(source, R.id.stepOneLineView, "field 'mStepOneLineView'");
    target.mStepTwoView = Utils.findRequiredView(source, R.id.stepTwoView, "field 'mStepTwoView'");
    target.mStepTwoLineView = Utils.findRequiredView(source, R.id.stepTwoLineView, "field 'mStepTwoLineView'");
    target.mStepThreeView = Utils.findRequiredView(source, R.id.stepThreeView, "field 'mStepThreeView'");
    target.mStepThreeText = Utils.findRequiredViewAsType(source, R.id.stepThreeText, "field 'mStepThreeText'", AppCompatTextView.class);
    target.mStepThreeDescText = Utils.findRequiredViewAsType(source, R.id.stepThreeDescText, "field 'mStepThreeDescText'", AppCompatTextView.class);
    // The button is bound both as a field and as a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", AppCompatButton.class);
    backView = view;
    // The listener is built from this binding and the activity.
    view.setOnClickListener(new CreditApplyProgressClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyProgressActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mStepOneView = null;
    target.mStepOneLineView = null;
    target.mStepTwoView = null;
    target.mStepTwoLineView = null;
    target.mStepThreeView = null;
    target.mStepThreeText = null;
    target.mStepThreeDescText = null;
    target.mBackBtn = null;

    // The listener is removed before the saved view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
