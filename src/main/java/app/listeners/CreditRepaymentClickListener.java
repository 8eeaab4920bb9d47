/*
 * Relays debounced clicks from views on the credit repayment screen to the activity's onClick,
 * storing the binding and activity it was created with.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.CreditRepaymentActivity;
import com.module.discount.ui.activities.CreditRepaymentActivity_ViewBinding;

public class CreditRepaymentClickListener extends DebouncingOnClickListener {
    public final CreditRepaymentActivity_ViewBinding binding;
    public final CreditRepaymentActivity activity;

    public CreditRepaymentClickListener(CreditRepaymentActivity_ViewBinding binding, CreditRepaymentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks accepted by the ButterKnife debounce, handing the tapped view straight
     * to the activity.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
