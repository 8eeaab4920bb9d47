/*
 * Relays clicks from a QuotationFormActivity view into the activity's onClick, storing the binding
 * and the activity once at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.QuotationFormActivity;
import com.module.discount.ui.activities.QuotationFormActivity_ViewBinding;

/**
 * Sends every bound view to QuotationFormActivity.onClick, which must tell views apart.
 * ButterKnife's debounce drops repeat taps that arrive before the previous click is handled.
 */
public class QuotationFormRemoveClickListener extends DebouncingOnClickListener {
    public final QuotationFormActivity_ViewBinding binding;
    public final QuotationFormActivity activity;

    public QuotationFormRemoveClickListener(QuotationFormActivity_ViewBinding binding, QuotationFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's onClick calls this only for a tap that passes the debounce; the view is
     * relayed as is, and a null activity would throw here.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
