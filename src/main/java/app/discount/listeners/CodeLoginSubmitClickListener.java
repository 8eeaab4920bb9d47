/*
 * Passes clicks to CodeLoginFragment.onClick after DebouncingOnClickListener has filtered out
 * rapid repeats. The fragment handles the view itself.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.CodeLoginFragment;
import com.module.discount.ui.fragments.CodeLoginFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.CodeLoginSubmitClickListener.java
 */

public class CodeLoginSubmitClickListener extends DebouncingOnClickListener {
     /**
      * Stored with the fragment, but the click path never reads it.
      */
     public final CodeLoginFragment_ViewBinding binding;
     /**
      * Receives every debounced click, so it must not be null once clicks can arrive.
      */
     public final CodeLoginFragment fragment;

     public CodeLoginSubmitClickListener(CodeLoginFragment_ViewBinding binding, CodeLoginFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     /**
      * This runs only after the base class has filtered out repeat clicks. It passes the clicked
      * view, unchanged, to the fragment's own onClick.
      */
     @Override
     public void doClick(View view) {
          this.fragment.onClick(view);
     }
}
