/*
 * Loads a drawable attribute, sending resource references through AppCompatResources and other
 * values through the TypedArray.
 */
package res;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 从属性中读取 Drawable（支持 vector）
 */
public final class TypedArrayDrawables {

    private TypedArrayDrawables() {
    }

    /** The drawable of the attribute at index, loaded through AppCompatResources; null if unset. */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        // getResourceId gives 0 when the value is not a reference, such as an inline color, and
        // that value then goes to array.getDrawable.
        int resId = array.getResourceId(index, 0);
        if (resId != 0) {
            return AppCompatResources.getDrawable(context, resId);
        }
        return array.hasValue(index) ? array.getDrawable(index) : null;
    }
}
