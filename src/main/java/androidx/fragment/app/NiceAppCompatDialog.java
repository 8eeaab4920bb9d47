/*
 * A DialogFragment base whose subclasses supply their view through two optional hooks and style
 * the window once the dialog is up. onCreateView tries the full dialog view first, then the
 * content view. onStart hands the shown dialog's window to onDialogAttachWindow. show and dismiss
 * both commit while tolerating state loss, and the package lets show set DialogFragment's own
 * mDismissed and mShownByMe fields.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * DialogFragment 基类：子类通过 onCreateDialogView / onCreateDialogContentView 提供视图，
 * 在 onDialogAttachWindow 中设置窗口的位置和尺寸。
 */
public abstract class NiceAppCompatDialog extends AppCompatDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The full dialog view wins; the content view is the fallback.
        View view = onCreateDialogView(inflater, container, savedInstanceState);
        return view != null ? view : onCreateDialogContentView(inflater, container, savedInstanceState);
    }

    @Nullable
    public View onCreateDialogView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Returning null passes the choice to onCreateDialogContentView; if both hooks return
        // null, the dialog gets no content view.
        return null;
    }

    @Nullable
    public View onCreateDialogContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * 窗口已显示，可设置 gravity、尺寸等
     */
    public void onDialogAttachWindow(@NonNull Window window) {
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog first, so the window exists when the hook runs; this
        // happens on every start, so the hook runs again when the screen returns.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            onDialogAttachWindow(dialog.getWindow());
        }
    }

    /**
     * Commits allowing state loss, so a screen that is covered (its state saved) shows the dialog
     * when the user comes back; the bookkeeping is DialogFragment's own.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        DialogFragment self = this;
        // These are the same flags DialogFragment.show sets before its own commit, so a later
        // dismiss works on this fragment.
        self.mDismissed = false;
        self.mShownByMe = true;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** Like show, so a reply that comes while the screen is covered closes its loading dialog. */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        // Returns false before the dialog is created and once it has been dismissed.
        return dialog != null && dialog.isShowing();
    }
}
