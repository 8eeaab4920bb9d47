/*
 * Sends debounced clicks from chat views to ChatFragment.onClick. The ButterKnife base class
 * filters out taps repeated in quick succession, so only doClick needs overriding.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.ChatFragment;
import com.module.discount.ui.fragments.ChatFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.ChatClickListener.java
 */

public class ChatClickListener extends DebouncingOnClickListener {
     public final ChatFragment_ViewBinding binding;
     public final ChatFragment fragment;

     public ChatClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     @Override
     public void doClick(View view) {
          // Passing the view itself lets the fragment's one handler branch on which control was
          // tapped.
          this.fragment.onClick(view);
     }
}
