/*
 * Shows a centered progress dialog with a fixed-size window and an optional text message. Static
 * factories create the fragment, put the message into its arguments under "message", set whether
 * it can be cancelled, and show it with the tag "waiting". onCreate reads the message back from
 * the arguments, onCreateDialogView inflates the layout, and onViewCreated finds the message view
 * and fills it in. setMessage can change the text at any later point.
 */
package com.module.universal.dialog;

import app.core.Dismissible;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.universal.R;

public class ProgressDialog extends NiceAppCompatDialog implements Dismissible {
    /**
     * Not cancelable; use the Cancelable variant to let the user cancel it.
     */
    public static ProgressDialog showForFragment(@NonNull final Fragment fragment, CharSequence message) {
        return showForFragmentCancelable(fragment, message, false);
    }

    public static ProgressDialog showForActivity(@NonNull AppCompatActivity activity, CharSequence message) {
        return showForActivityCancelable(activity, message, false);
    }

    public static ProgressDialog showForFragmentCancelable(@NonNull final Fragment fragment, CharSequence message, boolean cancelable) {
        final ProgressDialog dialog = new ProgressDialog();
        dialog.setCancelable(cancelable);
        Bundle arguments = new Bundle();
        // Passing the message through arguments lets it survive the fragment being recreated,
        // which a plain field would not.
        arguments.putCharSequence("message", message);
        dialog.setArguments(arguments);
        // Uses the fragment's child FragmentManager, so the dialog belongs to that fragment rather
        // than to its activity.
        dialog.show(fragment.getChildFragmentManager(), "waiting");
        return dialog;
    }

    public static ProgressDialog showForActivityCancelable(@NonNull AppCompatActivity activity, CharSequence message, boolean cancelable) {
        final ProgressDialog dialog = new ProgressDialog();
        dialog.setCancelable(cancelable);
        Bundle arguments = new Bundle();
        arguments.putCharSequence("message", message);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "waiting");
        return dialog;
    }

    /**
     * Holds the text until the view exists, at which point onViewCreated copies it into
     * messageView.
     */
    public CharSequence message;
    public TextView messageView;

    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onViewCreated there is no view, so the text is only stored.
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Because this reads from the arguments, a message set through setMessage before this
            // point is replaced by the argument value.
            message = arguments.getCharSequence("message");
        }
    }

    @Nullable
    @Override
    public View onCreateDialogView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.universal_dialog_progress, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        messageView = view.findViewById(R.id.tv_dialog_progress_message);
        // A null message leaves whatever text the layout itself defines.
        if (message != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void onDialogAttachWindow(@NonNull Window window) {
        window.setGravity(Gravity.CENTER);
        // Both width and height come from dimension resources, so the window does not resize to
        // fit its content.
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.universal_dialog_progress_fixed_width),
                getResources().getDimensionPixelSize(R.dimen.universal_dialog_progress_fixed_height));
    }
}
