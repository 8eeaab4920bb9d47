/*
 * Binds ImageSketchFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields, installs click and checked-change listeners
 * that receive both this binding and the fragment, and loads the two border colour arrays from
 * resources. The views that carry listeners are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after the fragment's fields are cleared. unbind
 * empties every field it filled and throws if it is called a second time, so each binding has one
 * bind and unbind cycle.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.ImageSketchPattern0CheckedListener;
import app.discount.listeners.ImageSketchPattern1CheckedListener;
import app.discount.listeners.ImageSketchPattern2CheckedListener;
import app.discount.listeners.ImageSketchBackgroundSelectClickListener;
import app.discount.listeners.ImageSketchBorderColorClickListener;
import app.discount.listeners.ImageSketchControlsToggleClickListener;
import app.discount.listeners.ImageSketchPickImageClickListener;
import app.discount.listeners.ImageSketchSaveClickListener;
import app.discount.listeners.ImageSketchConfirmClickListener;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.AreaSectionView;
import com.module.discount.ui.widget.ClipImageView;
import com.module.discount.ui.widget.DrawableCompatTextView;
import com.module.universal.widget.TitleBar;

public class ImageSketchFragment_ViewBinding implements Unbinder {
    @UiThread
    public ImageSketchFragment_ViewBinding(ImageSketchFragment target, View source) {
        // The target is stored first so that unbind can tell a live binding from a cleared one.
        this.target = target;

        View view;
        // These lookups throw if the id is missing from source or the view has the wrong type, and
        // the quoted field name appears in the error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBgImage'", AppCompatImageView.class);
        target.mTipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'mTipImage'", AppCompatImageView.class);
        target.mContentView = Utils.findRequiredView(source, R.id.content_container, "field 'mContentView'");
        target.mSketchLayout = Utils.findRequiredViewAsType(source, R.id.sketch_layout, "field 'mSketchLayout'", RelativeLayout.class);
        target.mSketchView = Utils.findRequiredViewAsType(source, R.id.sketch_view, "field 'mSketchView'", AreaSectionView.class);
        target.mSketchImage = Utils.findRequiredViewAsType(source, R.id.sketch_image, "field 'mSketchImage'", ClipImageView.class);
        target.mPatternGroupView = Utils.findRequiredViewAsType(source, R.id.pattern_group, "field 'mPatternGroupView'", LinearLayout.class);
        target.mTipView = Utils.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
        // A view that is both a field and a click target is found once, cast into the field,
        // remembered here and given its listener.
        view = Utils.findRequiredView(source, R.id.select_bg_btn, "field 'mBgSelectBtn' and method 'onClick'");
        target.mBgSelectBtn = Utils.castView(view, R.id.select_bg_btn, "field 'mBgSelectBtn'", AppCompatButton.class);
        selectBgBtnView = view;
        view.setOnClickListener(new ImageSketchBackgroundSelectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.border_color, "field 'mColorSpinner' and method 'onClick'");
        target.mColorSpinner = Utils.castView(view, R.id.border_color, "field 'mColorSpinner'", DrawableCompatTextView.class);
        borderColorView = view;
        view.setOnClickListener(new ImageSketchBorderColorClickListener(this, target));
        target.mBorderColorText = Utils.findRequiredViewAsType(source, R.id.border_color_desc, "field 'mBorderColorText'", AppCompatTextView.class);
        target.mControlsView = Utils.findRequiredView(source, R.id.controls_view, "field 'mControlsView'");
        // Pattern buttons are not fragment fields; they are bound only for their checked-change
        // listener and must be CompoundButtons for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.pattern_0, "method 'onCheckChanged'");
        pattern0View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new ImageSketchPattern0CheckedListener(this, target));
        view = Utils.findRequiredView(source, R.id.pattern_1, "method 'onCheckChanged'");
        pattern1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new ImageSketchPattern1CheckedListener(this, target));
        view = Utils.findRequiredView(source, R.id.pattern_2, "method 'onCheckChanged'");
        pattern2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new ImageSketchPattern2CheckedListener(this, target));
        // Controls toggle, pick, save and confirm are click-only targets, kept in this object
        // solely so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.controls_toggle, "method 'onClick'");
        controlsToggleView = view;
        view.setOnClickListener(new ImageSketchControlsToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.pick_image, "method 'onClick'");
        pickImageView = view;
        view.setOnClickListener(new ImageSketchPickImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new ImageSketchSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new ImageSketchConfirmClickListener(this, target));
        // The arrays are read through the source view's context and fill the same two fields the
        // fragment marks with BindArray.
        Resources res = source.getContext().getResources();
        target.mColors = res.getIntArray(R.array.border_colors);
        target.mColorsDesc = res.getStringArray(R.array.border_color_desc);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSketchFragment target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.mBgImage = null;
        target.mTipImage = null;
        target.mContentView = null;
        target.mSketchLayout = null;
        target.mSketchView = null;
        target.mSketchImage = null;
        target.mPatternGroupView = null;
        target.mTipView = null;
        target.mBgSelectBtn = null;
        target.mColorSpinner = null;
        target.mBorderColorText = null;
        target.mControlsView = null;
        // Listeners are detached through the views stored here, because the fragment's own fields
        // are already null at this point.
        selectBgBtnView.setOnClickListener(null);
        selectBgBtnView = null;
        borderColorView.setOnClickListener(null);
        borderColorView = null;
        ((CompoundButton) pattern0View).setOnCheckedChangeListener(null);
        pattern0View = null;
        ((CompoundButton) pattern1View).setOnCheckedChangeListener(null);
        pattern1View = null;
        ((CompoundButton) pattern2View).setOnCheckedChangeListener(null);
        pattern2View = null;
        controlsToggleView.setOnClickListener(null);
        controlsToggleView = null;
        pickImageView.setOnClickListener(null);
        pickImageView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

    /**
     * The bound fragment; null once unbind has run.
     */
    public ImageSketchFragment target;

    /**
     * Views that hold listeners installed by the constructor, kept only so that unbind can detach
     * them.
     */
    public View selectBgBtnView;

    public View borderColorView;

    public View pattern0View;

    public View pattern1View;

    public View pattern2View;

    public View controlsToggleView;

    public View pickImageView;

    public View saveView;

    public View confirmView;
}
