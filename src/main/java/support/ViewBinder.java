/*
 * Declares id-based setters over one root's views. Each setter takes the view id first, and the
 * implementation decides how views are looked up and cast.
 */
package support;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * Sets the state of the views found by id under one root view.
 */
public interface ViewBinder {

    <T extends View> T findView(int viewId);

    /**
     * A String argument, or a null literal, picks the String overload because it is the more
     * specific one.
     */
    void setText(int viewId, CharSequence text);

    void setText(int viewId, @StringRes int text);

    void setText(int viewId, String text);

    /** VISIBLE or GONE. */
    void setVisible(int viewId, boolean visible);

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    void setVisibility(int viewId, int visibility);

    void setBackground(int viewId, Drawable drawable);

    void setBackgroundColor(int viewId, int color);

    void setBackgroundResource(int viewId, int resource);

    /**
     * src is a drawable resource id.
     */
    void setImageResource(int viewId, int src);

    void setImageDrawable(int viewId, Drawable drawable);

    void setTextColor(int viewId, @ColorInt int color);

    void setTextColor(int viewId, ColorStateList colors);

    void setOnClickListener(int viewId, View.OnClickListener listener);

    void setOnLongClickListener(int viewId, View.OnLongClickListener listener);

    /**
     * An implicitly typed two-parameter lambda fits both this overload and the RadioGroup one, so
     * such calls need explicit parameter types or a cast.
     */
    void setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener);

    void setOnCheckedChangeListener(int viewId, RadioGroup.OnCheckedChangeListener listener);

    void setChecked(int viewId, boolean checked);

    void setSelected(int viewId, boolean selected);

    void setEnabled(int viewId, boolean enabled);

    /** The view's activated state. */
    void setViewFlag(int viewId, boolean flag);
}
