/*
 * Resolves the hosting Activity from a Context or a View by unwrapping ContextWrapper layers, then
 * narrows it to FragmentActivity or AppCompatActivity. Each lookup returns null when no Activity
 * is found or when the Activity is of another type.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * 从 Context（可能是 ContextWrapper）中找出所在的 Activity，找不到返回 null
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Each pass replaces context with its base context. A context that is neither an Activity nor
     * a ContextWrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static AppCompatActivity getAppCompatActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * A null view, or a view whose context leads to no AppCompatActivity, gives null.
     */
    public static AppCompatActivity getActivity(View view) {
        return view == null ? null : getAppCompatActivity(view.getContext());
    }
}
