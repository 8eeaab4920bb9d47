/*
 * Bridges clicks on a QuotationAreaFragment view to the fragment's onClick through ButterKnife's
 * debouncing listener, keeping the binding and fragment it was created with.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.QuotationAreaFragment;
import com.module.discount.ui.fragments.QuotationAreaFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.QuotationAreaCategoryItemClickListener.java
 */

public class QuotationAreaCategoryItemClickListener extends DebouncingOnClickListener {
     public final QuotationAreaFragment_ViewBinding binding;
     public final QuotationAreaFragment fragment;

     /**
      * Stores both references without checks; both fields are final, so a listener is tied to one
      * fragment for life, and a null fragment fails only when the first accepted click reaches
      * doClick.
      */
     public QuotationAreaCategoryItemClickListener(QuotationAreaFragment_ViewBinding binding, QuotationAreaFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     /**
      * This runs only after the base class has filtered out repeat clicks. It passes the clicked
      * view, unchanged, to the fragment's own onClick handler.
      */
     @Override
     public void doClick(View view) {
          this.fragment.onClick(view);
     }
}
