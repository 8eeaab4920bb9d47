/*
 * Click listener for SortTabView's price RadioButton. After the debouncing base accepts a click,
 * doClick hands the button to the typed onClick overload.
 */
package listener;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.widget.wieldy.SortTabView;
import com.module.discount.ui.widget.wieldy.SortTabView_ViewBinding;

/**
 * Passes debounced clicks to SortTabView.onClick (the bound view is the price RadioButton).
 */
public class PriceRadioClickListener extends DebouncingOnClickListener {
    public final SortTabView_ViewBinding binding;
    public final SortTabView target;

    public PriceRadioClickListener(SortTabView_ViewBinding binding, SortTabView target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Because of the cast, this listener must only be attached to a RadioButton; any other
        // view throws ClassCastException before onClick runs.
        target.onClick((RadioButton) v);
    }
}
