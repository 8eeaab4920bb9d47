/*
 * When run, calls ChatFragment.animateView on the fragment's tip view with false as the flag, so
 * posting it to a handler defers that animation.
 */
package app.discount.listeners;

import com.module.discount.ui.fragments.ChatFragment;

/**
 * @FileName: app.discount.listeners.ChatTipRunnable.java
 */

public class ChatTipRunnable implements Runnable {
     public final ChatFragment fragment;

     public ChatTipRunnable(ChatFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void run() {
          ChatFragment.animateView(this.fragment, fragment.mTipView, false);
     }
}
