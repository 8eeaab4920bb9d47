/*
 * Builds and binds the content view of an AlertDialog fragment from a DialogParams holder. The
 * constructor or restoreState applies the style and cancelability. createView inflates the shared
 * layout plus any custom layout, applyParams swaps in the builder's params, and bindView fills the
 * texts and buttons and then calls the view-created listener. Only ints, booleans and texts
 * survive recreation through toBundle and fromBundle; listeners, the fragment manager and layout
 * params do not. destroy reports the dismissal unless the activity is changing configuration, and
 * then drops the view references.
 */
package com.module.universal.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.module.universal.R;

/**
 * AlertDialog 的视图控制器：加载标题、内容、按钮及可选的自定义布局，并按参数绑定。
 */
public class DialogController {
    public final Context context;
    public AlertDialog dialog;
    public DialogParams params;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;

    public DialogController(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        // A fresh dialog already holds the builder's params; a recreated one gets them in restoreState.
        if (dialog.params != null) {
            applyStyle(dialog.params);
        }
    }

    /**
     * 重建时从 arguments（create() 写入）恢复可序列化的参数，监听器不会恢复
     */
    public void restoreState(Bundle savedState) {
        Bundle arguments = dialog.getArguments();
        // Arguments take precedence over savedState. If both are null, fromBundle returns defaults
        // with cancelable set to true.
        applyStyle(DialogParams.fromBundle(arguments != null ? arguments : savedState));
    }

    private void applyStyle(DialogParams p) {
        params = p;
        // setTheme values that are not style resources (e.g. 5) leave the builder's style in use.
        int theme = p.theme > 0xFFFFFF ? p.theme : p.style;
        // STYLE_NO_TITLE drops the platform title, since the layout supplies its own titleView.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, theme);
        dialog.setCancelable(p.cancelable);
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // bindView calls methods on the four views looked up here, so createView must run before
        // bindView.
        View view = inflater.inflate(R.layout.universal_dialog_alert, parent, false);
        titleView = view.findViewById(R.id.universal_dialog_title);
        messageView = view.findViewById(R.id.universal_dialog_message);
        positiveButton = view.findViewById(R.id.universal_dialog_positive);
        negativeButton = view.findViewById(R.id.universal_dialog_negative);
        // A custom layout goes into the content frame, between the message and the buttons.
        if (params.layoutRes != 0) {
            ViewGroup content = view.findViewById(R.id.universal_dialog_content);
            View custom = inflater.inflate(params.layoutRes, content, false);
            if (params.layoutParams != null) {
                // The caller's layout params take precedence. Otherwise addView keeps the params
                // that inflate generated from the custom root's XML attributes against content.
                content.addView(custom, params.layoutParams);
            } else {
                content.addView(custom);
            }
        }
        return view;
    }

    /**
     * 新建的对话框传入 Builder 的参数；重建时传入 null，保留恢复的参数
     */
    public void applyParams(DialogParams params) {
        if (params != null) {
            this.params = params;
        }
    }

    public void bindView(View contentView) {
        // Resource ids override texts: bindText replaces the text with context.getText(res)
        // whenever res is nonzero.
        bindText(titleView, params.title, params.titleRes);
        bindText(messageView, params.message, params.messageRes);
        bindButton(positiveButton, params.positiveText, params.positiveRes, params.positiveListener, AlertDialog.BUTTON_POSITIVE);
        bindButton(negativeButton, params.negativeText, params.negativeRes, params.negativeListener, AlertDialog.BUTTON_NEGATIVE);
        if (params.onViewCreatedListener != null) {
            params.onViewCreatedListener.onViewCreated2(dialog, contentView);
        }
    }

    private void bindText(TextView view, CharSequence text, int res) {
        if (res != 0) text = context.getText(res);
        view.setText(text);
        // Null or empty text hides the view, so a dialog with no negative text shows only one
        // button.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void bindButton(Button button, CharSequence text, int res, AlertDialog.OnButtonClickListener listener, int action) {
        bindText(button, text, res);
        // Every button dismisses the dialog after its listener runs, even when there is no
        // listener; action tells the listener which button was pressed.
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, v, action);
            dismiss();
        });
    }

    public void dismiss() {
        // Skipped when the fragment has no manager. dismissAllowingStateLoss also works after
        // state has been saved.
        if (dialog != null && dialog.getFragmentManager() != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void destroy() {
        FragmentActivity activity = dialog.getActivity();
        // A configuration change recreates the dialog, so it does not count as dismissed.
        if (params != null && params.onDismissListener != null
                && (activity == null || !activity.isChangingConfigurations())) {
            params.onDismissListener.onDismiss();
        }
        // Drops the view references so the controller does not hold the destroyed view; createView
        // assigns them again.
        titleView = messageView = positiveButton = negativeButton = null;
    }

    public static class DialogParams {
        public FragmentManager fragmentManager;
        public int style;
        public int theme;
        public boolean cancelable = true;
        public CharSequence title, message, positiveText, negativeText;
        public int titleRes, messageRes, positiveRes, negativeRes, layoutRes;
        public AlertDialog.OnButtonClickListener positiveListener, negativeListener;
        public AlertDialog.OnViewCreatedListener onViewCreatedListener;
        public AlertDialog.OnDismissListener onDismissListener;
        public FrameLayout.LayoutParams layoutParams;

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt("style", style);
            bundle.putInt("theme", theme);
            bundle.putBoolean("cancelable", cancelable);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("message", message);
            bundle.putCharSequence("positiveText", positiveText);
            bundle.putCharSequence("negativeText", negativeText);
            // Resource ids travel as one array in the fixed order title, message, positive,
            // negative, layout. fromBundle reads the same order and ignores any array whose length
            // is not 5.
            bundle.putIntArray("res", new int[]{titleRes, messageRes, positiveRes, negativeRes, layoutRes});
            return bundle;
        }

        public static DialogParams fromBundle(Bundle bundle) {
            DialogParams p = new DialogParams();
            if (bundle == null) return p;
            p.style = bundle.getInt("style");
            p.theme = bundle.getInt("theme");
            // The default of true matches the field's default when the key is missing.
            p.cancelable = bundle.getBoolean("cancelable", true);
            p.title = bundle.getCharSequence("title");
            p.message = bundle.getCharSequence("message");
            p.positiveText = bundle.getCharSequence("positiveText");
            p.negativeText = bundle.getCharSequence("negativeText");
            int[] res = bundle.getIntArray("res");
            if (res != null && res.length == 5) {
                p.titleRes = res[0];
                p.messageRes = res[1];
                p.positiveRes = res[2];
                p.negativeRes = res[3];
                p.layoutRes = res[4];
            }
            return p;
        }
    }
}
