/*
 * Scrolls the chat list to its last item when run, and does nothing if either the list view or its
 * adapter is not yet available.
 */
package app.discount.listeners;

import com.module.discount.ui.fragments.ChatFragment;

/**
 * @FileName: app.discount.listeners.ChatScrollToBottomRunnable.java
 */

public class ChatScrollToBottomRunnable implements Runnable {
     public final ChatFragment fragment;

     public ChatScrollToBottomRunnable(ChatFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void run() {
          if (fragment.mChatList != null && ChatFragment.getAdapter(fragment) != null) {
               // An adapter holding 10 items scrolls to index 9.
               fragment.mChatList.scrollToPosition(ChatFragment.getAdapter(fragment).getItemCount() - 1);
          }
     }
}
