/*
 * Relays taps from a QuotationGenerateActivity view into that activity's onClick; the constructor
 * stores the binding and activity as final fields, and doClick reads only the activity.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.QuotationGenerateActivity;
import com.module.discount.ui.activities.QuotationGenerateActivity_ViewBinding;

/**
 * Hands the view to QuotationGenerateActivity.onClick, so that method must handle every view bound
 * here. Quick repeat taps are dropped by the debounce.
 */
public class QuotationGeneratePreviewClickListener extends DebouncingOnClickListener {
    public final QuotationGenerateActivity_ViewBinding binding;
    public final QuotationGenerateActivity activity;

    public QuotationGeneratePreviewClickListener(QuotationGenerateActivity_ViewBinding binding, QuotationGenerateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked by the base class's onClick for a tap that got past the debounce; the activity
     * decides what happens.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
