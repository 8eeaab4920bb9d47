/*
 * Forwards debounced clicks from the quotation generation screen's bound views to the activity's
 * onClick. The base class filters out taps that repeat before it re-enables.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.QuotationGenerateActivity;
import com.module.discount.ui.activities.QuotationGenerateActivity_ViewBinding;

public class QuotationGenerateClickListener extends DebouncingOnClickListener {
    public final QuotationGenerateActivity_ViewBinding binding;
    public final QuotationGenerateActivity activity;

    public QuotationGenerateClickListener(QuotationGenerateActivity_ViewBinding binding, QuotationGenerateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view goes through unchanged, so the activity's handler can work out which button was
        // pressed.
        activity.onClick(view);
    }
}
