/*
 * Forwards debounced clicks from views on the withdraw records screen to the activity's onClick,
 * storing the binding and activity it was created with.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.WithdrawRecordsActivity;
import com.module.discount.ui.activities.WithdrawRecordsActivity_ViewBinding;

public class WithdrawRecordsClickListener extends DebouncingOnClickListener {
    public final WithdrawRecordsActivity_ViewBinding binding;
    public final WithdrawRecordsActivity activity;

    public WithdrawRecordsClickListener(WithdrawRecordsActivity_ViewBinding binding, WithdrawRecordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked only for clicks not dropped by the debounce, handing the tapped view straight to the
     * activity's handler.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
