/*
 * Passes each tap the debouncing base accepts to BusinessCardActivity.onClick via the target
 * stored at construction.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.activities.BusinessCardActivity;
import com.module.discount.ui.activities.BusinessCardActivity_ViewBinding;

/**
 * Passes debounced clicks to BusinessCardActivity.onClick, which tells the views apart by id.
 */
public class EditButtonClickListener extends DebouncingOnClickListener {
    public final BusinessCardActivity_ViewBinding binding;
    public final BusinessCardActivity target;

    public EditButtonClickListener(BusinessCardActivity_ViewBinding binding, BusinessCardActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Reached only while the base class's shared enable flag is set; the flag is cleared first and
     * restored by a runnable posted to the view.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
