/*
 * Forwards payment-voucher clicks to the activity after ButterKnife's debounce, which lets one
 * click through and ignores the rest until its posted re-enable runnable runs.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.PaymentVoucherActivity;
import com.module.discount.ui.activities.PaymentVoucherActivity_ViewBinding;

/**
 * Passes debounced clicks to PaymentVoucherActivity.onClick, which tells the views apart by id.
 */
public class VoucherUploadClickListener extends DebouncingOnClickListener {
    public final PaymentVoucherActivity_ViewBinding binding;
    public final PaymentVoucherActivity target;

    public VoucherUploadClickListener(PaymentVoucherActivity_ViewBinding binding, PaymentVoucherActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Any exception from onClick propagates out of the click dispatch, because nothing is
        // caught here.
        target.onClick(v);
    }
}
