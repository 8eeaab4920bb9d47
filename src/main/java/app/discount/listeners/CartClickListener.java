/*
 * Forwards each debounced click on a bound cart view to CartFragment.onClick. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps before they reach the fragment.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.CartFragment;
import com.module.discount.ui.fragments.CartFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.CartClickListener.java
 */

public class CartClickListener extends DebouncingOnClickListener {
     public final CartFragment_ViewBinding binding;
     public final CartFragment fragment;

     public CartClickListener(CartFragment_ViewBinding binding, CartFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     @Override
     public void doClick(View view) {
          // The clicked view is passed through unchanged, so one onClick handler can serve several
          // views.
          this.fragment.onClick(view);
     }
}
