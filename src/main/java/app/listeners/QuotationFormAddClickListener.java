/*
 * Forwards debounced taps from a QuotationFormActivity view to the activity's onClick; both
 * references are stored once, and doClick simply relays the view it receives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.QuotationFormActivity;
import com.module.discount.ui.activities.QuotationFormActivity_ViewBinding;

/**
 * QuotationFormActivity click forwarder for the add button; the activity's onClick tells views
 * apart.
 */
public class QuotationFormAddClickListener extends DebouncingOnClickListener {
    public final QuotationFormActivity_ViewBinding binding;
    /**
     * Handles every tap relayed by this listener; it stays referenced for as long as the view
     * holds the listener.
     */
    public final QuotationFormActivity activity;

    public QuotationFormAddClickListener(QuotationFormActivity_ViewBinding binding, QuotationFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base drops repeat taps until this one is handled.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
