/*
 * Click listener for CreditAgreementDialog's cancel view. The debouncing base drops a second click
 * on any debounced view until its posted re-enable runs, then doClick hands the view to the
 * dialog.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog_ViewBinding;

/**
 * Passes debounced clicks to CreditAgreementDialog.onClick, which tells the views apart by id.
 */
public class AgreementCancelClickListener extends DebouncingOnClickListener {
    public final CreditAgreementDialog_ViewBinding binding;
    /**
     * The dialog that handles the click; it is set once in the constructor.
     */
    public final CreditAgreementDialog target;

    public AgreementCancelClickListener(CreditAgreementDialog_ViewBinding binding, CreditAgreementDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
