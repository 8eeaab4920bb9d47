/*
 * Applies tints to drawables and menu icons through DrawableCompat. Each drawable is wrapped and
 * mutated first, and the wrapper is returned, so callers must use the returned drawable.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable 着色
 */
public final class DrawableTintUtils {

    private DrawableTintUtils() {
    }

    /** Tints the drawable; a color of 0 clears the tint. */
    public static Drawable setTint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the tint from spreading to other drawables that share the same constant
        // state, such as other uses of the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        if (color == 0) {
            // Passing a null tint list removes any existing tint.
            DrawableCompat.setTintList(wrapped, null);
        } else {
            DrawableCompat.setTint(wrapped, color);
        }
        return wrapped;
    }

    public static Drawable tint(Drawable drawable, int color) {
        return setTint(drawable, color);
    }

    /** Tints the item's icon. */
    public static void tint(MenuItem item, int color) {
        if (item != null && item.getIcon() != null) {
            // The icon is set again because the wrapper can be a different object from the
            // original icon.
            item.setIcon(setTint(item.getIcon(), color));
        }
    }

    public static Drawable applyTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrapped, tint);
        // A null mode leaves the drawable's current tint mode unchanged.
        if (mode != null) {
            DrawableCompat.setTintMode(wrapped, mode);
        }
        return wrapped;
    }
}
