/*
 * Wires BusinessCardEditView's annotated fields to views found under a source root and attaches
 * click listeners to the avatar, logo and cancel views. It keeps each clicked view so unbind can
 * detach its listener and clear every injected field. unbind works once: a second call throws.
 */
package com.module.discount.ui.widget.wieldy;

import callbacks.AvatarClickListener;
import callbacks.LogoClickListener;
import callbacks.BackClickListener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.RichRecyclerView;

public class BusinessCardEditView_ViewBinding implements Unbinder {
    public BusinessCardEditView target;

    /**
     * Avatar view that received a click listener, kept for unbind.
     */
    public View view2131296680;

    /**
     * Logo view that received a click listener, kept for unbind.
     */
    public View view2131296687;

    /**
     * Cancel view that received a click listener, kept for unbind.
     */
    public View view2131296426;

    @UiThread
    public BusinessCardEditView_ViewBinding(BusinessCardEditView target) {
        // Searches the target's own hierarchy as the source root.
        this(target, target);
    }

    @UiThread
    public BusinessCardEditView_ViewBinding(final BusinessCardEditView target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup fails with the description string when the id is missing
        // from the source.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatarImage' and method 'onClick'");
        target.mAvatarImage = Utils.castView(view, R.id.avatar, "field 'mAvatarImage'", AppCompatImageView.class);
        view2131296680 = view;
        // Each listener is given this binding and the target.
        view.setOnClickListener(new AvatarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.logo, "field 'mLogoImage' and method 'onClick'");
        target.mLogoImage = Utils.castView(view, R.id.logo, "field 'mLogoImage'", AppCompatImageView.class);
        view2131296687 = view;
        view.setOnClickListener(new LogoClickListener(this, target));
        // The grid gets no listener, so no view is kept for it.
        target.mCompanyCaseGrid = Utils.findRequiredViewAsType(source, R.id.img_company_cases, "field 'mCompanyCaseGrid'", RichRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view2131296426 = view;
        view.setOnClickListener(new BackClickListener(this, target));
        // The required lookups never yield null, so all seven fields land in id order, which the
        // view's index-based getters rely on.
        target.mSomeViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_company_intro, "field 'mSomeViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_business, "field 'mSomeViews'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardEditView target = this.target;
        // The target is cleared first, so a repeated unbind fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarImage = null;
        target.mLogoImage = null;
        target.mCompanyCaseGrid = null;
        target.mSomeViews = null;

        // Detaching the listeners stops the views from holding this binding after unbind.
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
    }
}
