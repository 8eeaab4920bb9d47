/*
 * Relays debounced taps to BankBindingActivity.onClick; the constructor captures the binding and
 * target, and doClick makes the single call.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.BankBindingActivity;
import com.module.discount.ui.activities.BankBindingActivity_ViewBinding;

/**
 * Passes debounced clicks to BankBindingActivity.onClick, which tells the views apart by id.
 */
public class BankCodeClickListener extends DebouncingOnClickListener {
    public final BankBindingActivity_ViewBinding binding;
    public final BankBindingActivity target;

    public BankCodeClickListener(BankBindingActivity_ViewBinding binding, BankBindingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Invoked by the base class only while its shared enable flag is set; the flag is cleared
     * first and reset by a posted runnable.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
