/*
 * Forwards debounced clicks from the red-envelope dialog's views to its single onClick. The
 * binding is stored, but this class never reads it.
 */
package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.dialog.RedEnvelopesDialog;
import com.module.discount.ui.fragments.dialog.RedEnvelopesDialog_ViewBinding;

/**
 * Passes debounced clicks to RedEnvelopesDialog.onClick, which tells the views apart by id.
 */
public class RedEnvelopesCloseListener extends DebouncingOnClickListener {
    public final RedEnvelopesDialog_ViewBinding binding;
    public final RedEnvelopesDialog target;

    public RedEnvelopesCloseListener(RedEnvelopesDialog_ViewBinding binding, RedEnvelopesDialog target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeated
     * taps are dropped first.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
