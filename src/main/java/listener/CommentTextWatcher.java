/*
 * Watches the comment field of a CommentEditDialog and toggles the dialog's submit button after
 * each edit; the two earlier callbacks are left empty.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.module.discount.ui.fragments.dialog.CommentEditDialog;

/**
 * Enables the submit button only while the comment has non-blank text.
 */
public class CommentTextWatcher implements TextWatcher {
    public final CommentEditDialog dialog;

    public CommentTextWatcher(CommentEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps whitespace alone from counting: "  " trims to length 0 and disables the
        // button, while " a " trims to "a" and enables it.
        CommentEditDialog.getSubmitButton(dialog).setEnabled(s.toString().trim().length() > 0);
    }
}
