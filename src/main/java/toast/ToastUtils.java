/*
 * Shows short toasts through the application context, which is not tied to any Activity's
 * lifetime. Resource ids are resolved with getText, so styled strings keep their spans.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 短时间 Toast；Context 为 null 时不显示
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, @StringRes int resId) {
        if (context != null) {
            // The null check is repeated here because getText needs the context before the
            // delegate can check it.
            showToast(context, context.getText(resId));
        }
    }

    /**
     * An info toast: shown in the middle of the screen.
     */
    public static void showInfo(Context context, CharSequence text) {
        if (context != null) {
            Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            // Centering replaces the default bottom position, and the zero offsets keep the toast
            // exactly centered.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showInfo(Context context, @StringRes int resId) {
        if (context != null) {
            showInfo(context, context.getText(resId));
        }
    }
}
