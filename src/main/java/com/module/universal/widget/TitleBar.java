/*
 * Builds an app bar as a RelativeLayout around an inflated Toolbar, configures it from TitleBar
 * styled attributes, and forwards title, subtitle, navigation and menu calls to that toolbar. A
 * title goes either to the toolbar's own title or to a lazily created centered TextView inside the
 * toolbar, chosen once by useToolbarTitle. Most setters store the value in a field, then push it
 * to whichever target is active. The constructor applies attributes in a set order, may make the
 * toolbar the activity's support action bar, and tints the navigation icon last. Height is forced
 * to the action bar size plus the top inset recorded by fitSystemWindows.
 */
package com.module.universal.widget;

import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.module.universal.R;

import app.util.ActivityUtils;
import res.TypedArrayDrawables;

public class TitleBar extends RelativeLayout {

    /**
     * Single-attribute array for obtainStyledAttributes in getActionBarSize, which reads it at
     * index 0.
     */
    public static final int[] actionBarSizeAttrs = new int[]{
            R.attr.actionBarSize
    };

    public Toolbar toolbar;
    /**
     * Centered title used when useToolbarTitle is false; null until ensureTitleView first creates
     * it.
     */
    public TextView titleView;

    public CharSequence title;
    public CharSequence subtitle;
    /**
     * Icon kept from the attribute or setNavigationIcon; getNavigationIcon returns it ahead of the
     * toolbar's own, and restoreNavigationIcon puts it back on the toolbar.
     */
    public Drawable navigationIcon;
    public CharSequence navigationContentDescription;

    public boolean elevationEnabled;
    /**
     * Fixed at construction: true routes title, subtitle and their styling to the Toolbar, while
     * false routes the title to titleView and leaves the subtitle only stored.
     */
    public boolean useToolbarTitle;
    /**
     * When false, the navigation icon setters here return early and the action bar's home-as-up is
     * turned off.
     */
    public boolean showNavigationIcon;

    /**
     * These four hold the last values passed to the setters and stay zero until set; the getters
     * return them rather than reading the views.
     */
    public int titleTextColor;
    public int subtitleTextColor;
    public int titleTextAppearance;
    public int subtitleTextAppearance;

    /**
     * Top system-window inset in pixels, added to the measured height.
     */
    public int statusBarInset;

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view first, so the toolbar lookup below can find it.
        inflate(context, R.layout.universal_design_titlebar, this);

        toolbar = findViewById(R.id.toolbar);

        // Resolves attributes from XML, then from the theme's titlebarStyle; the array is recycled
        // at the end of the constructor, so every read must come before that.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar,
                R.attr.titlebarStyle,
                0);

        title = array.getString(R.styleable.TitleBar_title);
        subtitle = array.getString(R.styleable.TitleBar_subtitle);
        navigationIcon = TypedArrayDrawables.getDrawable(context, array, R.styleable.TitleBar_navigationIcon);
        navigationContentDescription = array.getText(R.styleable.TitleBar_navigationContentDescription);

        useToolbarTitle = array.getBoolean(R.styleable.TitleBar_useToolbarTitle, false);
        elevationEnabled = array.getBoolean(R.styleable.TitleBar_elevationEnabled, true);
        showNavigationIcon = array.getBoolean(R.styleable.TitleBar_showNavigationIcon, true);

        ColorStateList navigationIconTint = array.getColorStateList(R.styleable.TitleBar_navigationIconTint);
        // The default 9 maps to SRC_ATOP in toPorterDuffMode.
        int navigationIconTintMode = array.getInt(R.styleable.TitleBar_navigationIconTintMode, 9);

        boolean attachToActivity = array.getBoolean(R.styleable.TitleBar_attachToActivity, true);

        //noinspection deprecation
        ViewCompat.setBackground(this, array.getDrawable(R.styleable.TitleBar_android_background));

        // 0 adds the divider only below API 21, 1 always adds it, and any other value never does;
        // e.g. 0 on API 19 adds it, but 0 on API 23 does not.
        int showBottomDivider = array.getInt(R.styleable.TitleBar_showBottomDivider, 0);
        if ((showBottomDivider == 0 && Build.VERSION.SDK_INT < 21) || showBottomDivider == 1) {
            // A -1 color or height tells addBottomDivider to use the module defaults.
            addBottomDivider(
                    context
                    , array.getColor(R.styleable.TitleBar_bottomDividerColor, -1)
                    , array.getDimensionPixelSize(R.styleable.TitleBar_bottomDividerHeight, -1)
            );
        }

        // Skipped in the layout editor and below API 21, where state list animators and view
        // elevation are unavailable; the bounds outline gives the shadow the view's rectangle.
        if (!isInEditMode() && elevationEnabled && Build.VERSION.SDK_INT >= 21 && array.hasValue(R.styleable.TitleBar_stateListAnimator)) {
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(
                    context
                    , array.getResourceId(R.styleable.TitleBar_stateListAnimator, 0)
            ));
        }

        // Runs after the animator block, so both can be applied; the value goes through the
        // overridden setElevation.
        if (!isInEditMode() && elevationEnabled && Build.VERSION.SDK_INT >= 21 && array.hasValue(R.styleable.TitleBar_elevation)) {
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
            setElevation(array.getDimensionPixelSize(R.styleable.TitleBar_elevation, 0));
        }

        if (!TextUtils.isEmpty(title)) {
            // The title shows in exactly one place: the toolbar title or the centered titleView.
            if (useToolbarTitle) {
                toolbar.setTitle(title);
            } else {
                ensureTitleView();
                titleView.setText(title);
            }
        }

        // A subtitle only shows on the toolbar path; with titleView it is stored but not
        // displayed.
        if (!TextUtils.isEmpty(subtitle) && useToolbarTitle) {
            toolbar.setSubtitle(subtitle);
        }

        if (navigationIcon != null && showNavigationIcon) {
            toolbar.setNavigationIcon(navigationIcon);
        }

        if (navigationContentDescription != null
                && showNavigationIcon) {
            toolbar.setNavigationContentDescription(navigationContentDescription);
        }

        // The style and color setters run after the title is placed, so with useToolbarTitle false
        // they style the titleView already created, or create it.
        if (array.hasValue(R.styleable.TitleBar_titleTextAppearance)) {
            setTitleTextAppearance(array.getResourceId(R.styleable.TitleBar_titleTextAppearance, 0));
        }

        if (array.hasValue(R.styleable.TitleBar_titleTextColor)) {
            setTitleTextColor(array.getColor(R.styleable.TitleBar_titleTextColor, Color.WHITE));
        }

        if (array.hasValue(R.styleable.TitleBar_subtitleTextAppearance)) {
            setSubtitleTextAppearance(array.getResourceId(R.styleable.TitleBar_subtitleTextAppearance, 0));
        }

        if (array.hasValue(R.styleable.TitleBar_subtitleTextColor)) {
            setSubtitleTextColor(array.getColor(R.styleable.TitleBar_subtitleTextColor, Color.WHITE));
        }

        // Attaching happens after the title and icon are set; with attachToActivity false or no
        // AppCompatActivity from the context, the toolbar stays a plain view.
        AppCompatActivity activity = ActivityUtils.getAppCompatActivity(context);
        if (activity != null && attachToActivity) {
            attachToActivity(activity);
        }

        // Reads the icon back from the toolbar rather than the field, so it tints whatever the
        // toolbar shows after the attach step.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null && navigationIconTint != null) {
            // mutate keeps the tint from spreading to other drawables loaded from the same
            // resource.
            navigationIcon = DrawableCompat.wrap(navigationIcon.mutate());
            tintNavigationIcon(navigationIcon, navigationIconTint, navigationIconTintMode);
            toolbar.setNavigationIcon(navigationIcon);
        }

        array.recycle();
    }

    private void attachToActivity(@NonNull AppCompatActivity activity) {
        // Installs the toolbar first, so getSupportActionBar below refers to it.
        activity.setSupportActionBar(toolbar);
        // Hides the action bar's own title when the centered titleView is in use, so the text does
        // not show twice.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(useToolbarTitle);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showNavigationIcon);
    }

    @SuppressLint("PrivateResource")
    private void ensureTitleView() {
        // Creates the view once; later calls are no-ops.
        if (titleView == null) {
            Context context = getContext();

            this.titleView = new AppCompatTextView(context);
            titleView.setTextAppearance(context, R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
            titleView.setGravity(Gravity.CENTER);
            // Caps the width at about 8 ems; longer text stays on one line and ends in an
            // ellipsis.
            titleView.setMaxEms(8);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Toolbar layout gravity centers the view in the toolbar's content area.
            layoutParams.gravity = Gravity.CENTER;

            toolbar.addView(titleView, layoutParams);
        }
    }

    public void hideNavigationIcon() {
        // Clears only the toolbar icon and leaves the field for restoreNavigationIcon; does
        // nothing when showNavigationIcon is false.
        if (!showNavigationIcon) return;
        toolbar.setNavigationIcon(null);
    }

    public void showTitleView() {
        // No-op on the toolbar-title path; a newly created titleView starts visible, so
        // ensureTitleView alone shows it.
        if (!useToolbarTitle) {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                ensureTitleView();
            }
        }
    }

    public void restoreNavigationIcon() {
        if (!showNavigationIcon) return;
        toolbar.setNavigationIcon(navigationIcon);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Records the top inset for onMeasure before the default handling runs.
        this.statusBarInset = insets.top;
        return super.fitSystemWindows(insets);
    }

    @Override
    public float getElevation() {
        // Reports 0 while elevation is disabled, matching setElevation.
        return elevationEnabled ? super.getElevation() : 0;
    }

    @NonNull
    public Menu getMenu() {
        return toolbar.getMenu();
    }

    public CharSequence getNavigationContentDescription() {
        // Falls back to the toolbar's description when none was stored here.
        return navigationContentDescription == null
                ? toolbar.getNavigationContentDescription()
                : navigationContentDescription;
    }

    public Drawable getNavigationIcon() {
        return navigationIcon == null
                ? toolbar.getNavigationIcon()
                : navigationIcon;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public int getSubtitleTextAppearance() {
        return subtitleTextAppearance;
    }

    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getTitleTextAppearance() {
        return titleTextAppearance;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the incoming height spec, so the bar is exactly the action bar size plus the
        // status bar inset; e.g. 56dp at density 3 is 168px, and a 72px inset gives 240px.
        super.onMeasure(widthMeasureSpec
                , MeasureSpec.makeMeasureSpec(getActionBarSize(getContext()) + statusBarInset, MeasureSpec.EXACTLY));
    }

    @Override
    public void setElevation(float elevation) {
        // Disabled elevation is forced to 0.
        super.setElevation(elevationEnabled ? elevation : 0);
    }

    public void setNavigationContentDescription(@StringRes int resId) {
        // Resource id 0 clears the description by passing null.
        setNavigationContentDescription(resId != 0 ? getContext().getText(resId) : null);
    }

    public void setNavigationContentDescription(CharSequence description) {
        this.navigationContentDescription = description;
        toolbar.setNavigationContentDescription(description);
    }

    public void inflateMenu(@MenuRes int resId) {
        toolbar.inflateMenu(resId);
    }

    public void setNavigationIcon(Drawable icon) {
        // Ignored entirely when showNavigationIcon is false; the field is not updated either.
        if (!showNavigationIcon) return;
        this.navigationIcon = icon;
        toolbar.setNavigationIcon(navigationIcon);
    }

    public void setNavigationIcon(@DrawableRes int icon) {
        setNavigationIcon(getResources().getDrawable(icon));
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        toolbar.setOnMenuItemClickListener(listener);
    }

    public void setSubtitle(int resId) {
        setSubtitle(getResources().getString(resId));
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;

        if (useToolbarTitle) {
            toolbar.setSubtitle(subtitle);
        }
    }

    public void setSubtitleTextAppearance(@StyleRes int resId) {
        this.subtitleTextAppearance = resId;
        if (useToolbarTitle) {
            toolbar.setSubtitleTextAppearance(getContext(), resId);
        }
    }

    public void setSubtitleTextColor(@ColorInt int color) {
        this.subtitleTextColor = color;
        if (useToolbarTitle) {
            toolbar.setSubtitleTextColor(color);
        }
    }

    public void hideTitleView() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(int resId) {
        // Resolves the string and passes it on; the overload assigns the field again.
        title = getResources().getString(resId);
        setTitle(title);
    }

    public void setTitle(CharSequence title) {
        this.title = title;

        if (useToolbarTitle) {
            toolbar.setTitle(this.title);
        } else {
            // On the titleView path, the view is created on first use.
            ensureTitleView();
            titleView.setText(this.title);
        }
    }

    /**
     * The resource id is stored on both paths; without useToolbarTitle it styles the centered view
     * instead of the toolbar title.
     */
    public void setTitleTextAppearance(@StyleRes int resId) {
        this.titleTextAppearance = resId;
        if (useToolbarTitle) {
            toolbar.setTitleTextAppearance(getContext(), resId);
        } else {
            ensureTitleView();
            titleView.setTextAppearance(getContext(), resId);
        }
    }

    public void setTitleTextColor(@ColorInt int color) {
        this.titleTextColor = color;
        if (useToolbarTitle) {
            toolbar.setTitleTextColor(color);
        } else {
            ensureTitleView();
            titleView.setTextColor(color);
        }
    }

    public static int getActionBarSize(Context context) {
        TypedArray values = context.obtainStyledAttributes(actionBarSizeAttrs);
        // Falls back to 48dp rounded to pixels when the theme lacks the attribute; e.g. density
        // 2.0 gives 96 + 0.5 = 96.5, cast to 96, and density 1.5 gives 72.
        @SuppressWarnings("WrongConstant")
        int actionBarSize = values.getDimensionPixelSize(0,
                (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f));
        values.recycle();
        return actionBarSize;
    }

    // Maps the navigationIconTintMode attribute value to a PorterDuff mode.
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        switch (mode) {
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            case 17:
                return PorterDuff.Mode.LIGHTEN;
            // Any value outside 1 to 17, such as 0, falls to CLEAR.
            default:
                return PorterDuff.Mode.CLEAR;
        }
    }

    private void addBottomDivider(Context context, @ColorInt int color, int height) {
        View bottomDivider = new View(context);

        // -1 is the caller's request for the default divider color.
        if (color == -1) {
            color = ContextCompat.getColor(context, R.color.universal_divider_color);
        }

        bottomDivider.setBackgroundColor(color);

        if (height == -1) {
            height = getResources().getDimensionPixelSize(R.dimen.universal_divider_height);
        }

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Pinned to the bottom edge of this RelativeLayout and added after the inflated children,
        // so it draws over them.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        addView(bottomDivider, layoutParams);
    }

    public static void tintNavigationIcon(Drawable icon, ColorStateList tint, int tintMode) {
        // Returns quietly for a null icon; otherwise applies the tint list and the mode from
        // toPorterDuffMode to the mutated, wrapped icon.
        if (icon == null) return;
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTintList(icon, tint);
        DrawableCompat.setTintMode(icon, toPorterDuffMode(tintMode));
    }
}
