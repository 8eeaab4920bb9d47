/*
 * Sends debounced taps from a QuotationCompanyInfoActivity view to the activity's onClick, passing
 * the view through; the two final fields are filled once by the constructor, and only the activity
 * is read on a click.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.QuotationCompanyInfoActivity;
import com.module.discount.ui.activities.QuotationCompanyInfoActivity_ViewBinding;

/**
 * QuotationCompanyInfoActivity click forwarder for the add case view; the activity's onClick tells
 * views apart.
 */
public class QuotationCompanyInfoAddCaseClickListener extends DebouncingOnClickListener {
    public final QuotationCompanyInfoActivity_ViewBinding binding;
    /**
     * Target of every forwarded tap; it is held strongly while the listener stays attached.
     */
    public final QuotationCompanyInfoActivity activity;

    public QuotationCompanyInfoAddCaseClickListener(QuotationCompanyInfoActivity_ViewBinding binding, QuotationCompanyInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled, so onClick runs once.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
