/*
 * Connects a click on a HomeFragment view to the fragment's onClick through ButterKnife's
 * debouncing base listener.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.HomeFragment;
import com.module.discount.ui.fragments.HomeFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.HomeFlashSaleClickListener.java
 */

public class HomeFlashSaleClickListener extends DebouncingOnClickListener {
     public final HomeFragment_ViewBinding binding;
     /**
      * Final and set once in the constructor, so every accepted click reaches the same fragment
      * instance, which stays reachable for as long as a view holds this listener.
      */
     public final HomeFragment fragment;

     public HomeFlashSaleClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     /**
      * This runs only after the base class has filtered out repeat clicks. It passes the clicked
      * view unchanged to the fragment's onClick.
      */
     @Override
     public void doClick(View view) {
          this.fragment.onClick(view);
     }
}
