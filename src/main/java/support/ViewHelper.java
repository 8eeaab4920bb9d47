/*
 * Implements ViewBinder over a root view. findView looks each id up under the root once and caches
 * the hit in a SparseArray, and every setter goes through findView and casts to the widget type it
 * needs. A missing id yields null, so every setter except setChecked throws NullPointerException.
 * A view of the wrong type throws ClassCastException at the assignment.
 */
package support;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;


/**
 * ViewBinder over a root view; lookups by id are cached.
 */
public class ViewHelper implements ViewBinder {

    private final View root;
    /**
     * Keyed by view id. Entries live as long as this helper, so a view removed from the root and
     * replaced keeps being returned until a new helper is built.
     */
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHelper(View root) {
        this.root = root;
    }

    public static ViewHelper create(View root) {
        return new ViewHelper(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            // Misses are not cached, so a view added under the root later is still found.
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // Unchecked: the caller's target type decides the cast, which is checked only where the
        // result is assigned.
        return (T) view;
    }

    @Override
    public void setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        // TextView shows a null text as empty.
        view.setText(text);
    }

    @Override
    public void setText(int viewId, int text) {
        TextView view = findView(viewId);
        // text is a string resource id, which the TextView resolves.
        view.setText(text);
    }

    @Override
    public void setText(int viewId, String text) {
        // The cast picks the CharSequence overload; without it, this method would call itself
        // endlessly.
        setText(viewId, (CharSequence) text);
    }

    @Override
    public void setVisible(int viewId, boolean visible) {
        // visible=false gives GONE, so the view also stops taking layout space.
        setVisibility(viewId, visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }

    @Override
    public void setBackground(int viewId, Drawable drawable) {
        findView(viewId).setBackground(drawable);
    }

    @Override
    public void setBackgroundColor(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int viewId, int resource) {
        findView(viewId).setBackgroundResource(resource);
    }

    @Override
    public void setImageResource(int viewId, int src) {
        ImageView view = findView(viewId);
        view.setImageResource(src);
    }

    @Override
    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
    }

    @Override
    public void setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
    }

    @Override
    public void setTextColor(int viewId, ColorStateList colors) {
        TextView view = findView(viewId);
        view.setTextColor(colors);
    }

    @Override
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
    }

    @Override
    public void setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnCheckedChangeListener(int viewId, RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(int viewId, boolean checked) {
        View view = findView(viewId);
        // A view that is not Checkable, or a missing id, is ignored rather than failing.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    @Override
    public void setSelected(int viewId, boolean selected) {
        findView(viewId).setSelected(selected);
    }

    @Override
    public void setEnabled(int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
    }

    @Override
    public void setViewFlag(int viewId, boolean flag) {
        findView(viewId).setActivated(flag);
    }
}
