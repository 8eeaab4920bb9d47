/*
 * Wraps a RecyclerView row view and implements ViewBinder by forwarding each call to a ViewHelper
 * built for that row. Binding code can then set text, images, visibility, colors, checked state
 * and listeners by view id without looking views up itself. The constructor creates one helper per
 * holder, and the holder keeps using it for its whole lifetime.
 */
package com.module.universal.base.adapter;

import support.ViewBinder;
import support.ViewHelper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder implements ViewBinder {

    public final ViewHelper viewHelper;

    /**
     * Inflates against parent without attaching, so the view gets the parent's layout params while
     * RecyclerView still adds the view itself.
     */
    public ItemViewHolder(@NonNull LayoutInflater layoutInflater, ViewGroup parent, @LayoutRes int layoutResId) {
        this(layoutInflater.inflate(layoutResId, parent, false));
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Built once from the row view, and every ViewBinder method goes through this one helper.
        this.viewHelper = ViewHelper.create(itemView);
    }

    @Override
    public <T extends View> T findView(int viewId) {
        return this.viewHelper.findView(viewId);
    }

    @Override
    public void setText(int viewId, CharSequence text) {
        this.viewHelper.setText(viewId, text);
    }

    @Override
    public void setVisible(int viewId, boolean visible) {
        this.viewHelper.setVisible(viewId, visible);
    }

    @Override
    public void setBackground(int viewId, Drawable drawable) {
        this.viewHelper.setBackground(viewId, drawable);
    }

    @Override
    public void setBackgroundColor(int viewId, int color) {
        this.viewHelper.setBackgroundColor(viewId, color);
    }

    @Override
    public void setVisibility(int viewId, int visibility) {
        this.viewHelper.setVisibility(viewId, visibility);
    }

    /**
     * Of the three setText overloads, a String argument binds to the String version as the most
     * specific, other CharSequence values bind to the CharSequence one, and an int binds to this
     * string-resource one.
     */
    @Override
    public void setText(int viewId, @StringRes int text) {
        this.viewHelper.setText(viewId, text);
    }

    @Override
    public void setImageResource(int viewId, int src) {
        this.viewHelper.setImageResource(viewId, src);
    }

    @Override
    public void setImageDrawable(int viewId, Drawable drawable) {
        this.viewHelper.setImageDrawable(viewId, drawable);
    }

    /**
     * Sets the background of the view to the given drawable resource.
     */
    @Override
    public void setBackgroundResource(int viewId, int resource) {
        this.viewHelper.setBackgroundResource(viewId, resource);
    }

    @Override
    public void setTextColor(int viewId, int color) {
        this.viewHelper.setTextColor(viewId, color);
    }

    /**
     * An int argument picks the single-color overload, while a ColorStateList picks this
     * state-dependent one.
     */
    @Override
    public void setTextColor(int viewId, ColorStateList colors) {
        this.viewHelper.setTextColor(viewId, colors);
    }

    @Override
    public void setText(int viewId, String text) {
        this.viewHelper.setText(viewId, text);
    }

    @Override
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        this.viewHelper.setOnClickListener(viewId, listener);
    }

    @Override
    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        this.viewHelper.setOnLongClickListener(viewId, listener);
    }

    @Override
    public void setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        this.viewHelper.setOnCheckedChangeListener(viewId, listener);
    }

    /**
     * The listener's type chooses between the CompoundButton and RadioGroup overloads; a bare null
     * argument would be ambiguous and would not compile.
     */
    @Override
    public void setOnCheckedChangeListener(int viewId, RadioGroup.OnCheckedChangeListener listener) {
        this.viewHelper.setOnCheckedChangeListener(viewId, listener);
    }

    @Override
    public void setChecked(int viewId, boolean checked) {
        this.viewHelper.setChecked(viewId, checked);
    }

    @Override
    public void setSelected(int viewId, boolean selected) {
        this.viewHelper.setSelected(viewId, selected);
    }

    @Override
    public void setEnabled(int viewId, boolean enabled) {
        this.viewHelper.setEnabled(viewId, enabled);
    }

    @Override
    public void setViewFlag(int viewId, boolean flag) {
        this.viewHelper.setViewFlag(viewId, flag);
    }

}
