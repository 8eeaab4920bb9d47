/*
 * Binds the main pager and the five navigation views of a MainActivity, and clears both fields in
 * unbind.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mViewPager'", ViewPager.class);
        // The list keeps the order home, category, sketch, cart, personal, which MainActivity's
        // index checks depend on; each lookup throws if the id is missing, so all five entries are
        // present.
        target.mNavigationViews = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.navigate_home, "field 'mNavigationViews'"),
                Utils.findRequiredView(source, R.id.navigate_category, "field 'mNavigationViews'"),
                Utils.findRequiredView(source, R.id.navigate_sketch, "field 'mNavigationViews'"),
                Utils.findRequiredView(source, R.id.navigate_cart, "field 'mNavigationViews'"),
                Utils.findRequiredView(source, R.id.navigate_personal, "field 'mNavigationViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mNavigationViews = null;
    }
}
