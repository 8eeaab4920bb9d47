/*
 * Binds BannerView's pager and dot container from a source view and clears both on unbind; the
 * one-argument constructor uses the target itself as the source. Each lookup is required and
 * typed, so a missing or wrongly typed id fails during binding.
 */
package com.module.discount.ui.widget.wieldy.banner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class BannerView_ViewBinding implements Unbinder {
    public BannerView target;

    @UiThread
    public BannerView_ViewBinding(BannerView target) {
        this(target, target);
    }

    @UiThread
    public BannerView_ViewBinding(BannerView target, View source) {
        this.target = target;

        target.mFlipper = Utils.findRequiredViewAsType(source, R.id.mFlipper, "field 'mFlipper'",
            ViewPager.class);
        target.mDotContainer = Utils.findRequiredViewAsType(source, R.id.mDotContainer,
            "field 'mDotContainer'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerView target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlipper = null;
        target.mDotContainer = null;
    }
}
