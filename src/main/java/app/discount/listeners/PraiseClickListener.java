/*
 * Routes debounced clicks on bound praise views to PraiseFragment.onClick. ButterKnife's
 * debouncing base class ignores a second tap arriving too soon after the first.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PraiseFragment;
import com.module.discount.ui.fragments.PraiseFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.PraiseClickListener.java
 */

public class PraiseClickListener extends DebouncingOnClickListener {
     public final PraiseFragment_ViewBinding binding;
     public final PraiseFragment fragment;

     public PraiseClickListener(PraiseFragment_ViewBinding binding, PraiseFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     @Override
     public void doClick(View view) {
          // The fragment receives the exact view tapped and decides what to do from it.
          this.fragment.onClick(view);
     }
}
