/*
 * Click listener for PaymentCompleteActivity's check-order view. The debouncing base accepts one
 * click on any debounced view and blocks the rest until the main thread re-enables them, then
 * doClick forwards the view.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.PaymentCompleteActivity;
import com.module.discount.ui.activities.PaymentCompleteActivity_ViewBinding;

/**
 * Passes debounced clicks to PaymentCompleteActivity.onClick, which tells the views apart by id.
 */
public class CheckOrderClickListener extends DebouncingOnClickListener {
    public final PaymentCompleteActivity_ViewBinding binding;
    /**
     * The activity whose onClick handles accepted clicks; it is set once.
     */
    public final PaymentCompleteActivity target;

    public CheckOrderClickListener(PaymentCompleteActivity_ViewBinding binding, PaymentCompleteActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
