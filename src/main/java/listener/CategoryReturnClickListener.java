/*
 * Click listener for CategorySelectorDialog's return view. Clicks pass through ButterKnife's
 * shared debounce flag, so only one click is accepted until the main thread re-enables it, and
 * doClick then forwards the view.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.dialog.CategorySelectorDialog;
import com.module.discount.ui.fragments.dialog.CategorySelectorDialog_ViewBinding;

/**
 * Passes debounced clicks to CategorySelectorDialog.onClick, which tells the views apart by id.
 */
public class CategoryReturnClickListener extends DebouncingOnClickListener {
    public final CategorySelectorDialog_ViewBinding binding;
    /**
     * The dialog whose onClick handles accepted clicks; it is never reassigned.
     */
    public final CategorySelectorDialog target;

    public CategoryReturnClickListener(CategorySelectorDialog_ViewBinding binding, CategorySelectorDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
