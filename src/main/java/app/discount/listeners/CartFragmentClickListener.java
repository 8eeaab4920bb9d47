/*
 * Click listener that passes each click let through by Butter Knife's debouncing base class to the
 * cart fragment's onClick with the clicked view. The binding and fragment are fixed at
 * construction.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.CartFragment;
import com.module.discount.ui.fragments.CartFragment_ViewBinding;

public class CartFragmentClickListener extends DebouncingOnClickListener {
    public final CartFragment_ViewBinding binding;
    public final CartFragment fragment;

    public CartFragmentClickListener(CartFragment_ViewBinding binding, CartFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
