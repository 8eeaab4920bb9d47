/*
 * Click listener for CompanyCaseDescDialog's cancel view. After an accepted click, the debouncing
 * base blocks all debounced clicks until its posted re-enable runs, then doClick forwards the view
 * to the dialog.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.dialog.CompanyCaseDescDialog;
import com.module.discount.ui.fragments.dialog.CompanyCaseDescDialog_ViewBinding;

/**
 * Passes debounced clicks to CompanyCaseDescDialog.onClick, which tells the views apart by id.
 */
public class DescCancelClickListener extends DebouncingOnClickListener {
    public final CompanyCaseDescDialog_ViewBinding binding;
    /**
     * The dialog that handles accepted clicks; it is final and set at construction.
     */
    public final CompanyCaseDescDialog target;

    public DescCancelClickListener(CompanyCaseDescDialog_ViewBinding binding, CompanyCaseDescDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
