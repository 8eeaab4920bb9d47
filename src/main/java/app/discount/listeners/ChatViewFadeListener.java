/*
 * Finishes a fade animation. When it ends, a view that was being hidden is made INVISIBLE, and a
 * view being shown is left as the animation left it.
 */
package app.discount.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.module.discount.ui.fragments.ChatFragment;

/**
 * @FileName: app.discount.listeners.ChatViewFadeListener.java
 */

public class ChatViewFadeListener extends AnimatorListenerAdapter {
     public final boolean show;
     public final View view;
     public final ChatFragment fragment;

     public ChatViewFadeListener(ChatFragment fragment, boolean show, View view) {
          this.fragment = fragment;
          this.show = show;
          this.view = view;
     }

     @Override
     public void onAnimationEnd(Animator animation) {
          if (!show) {
               // INVISIBLE rather than GONE keeps the view's layout space, so nearby views do not
               // shift.
               view.setVisibility(View.INVISIBLE);
          }
     }
}
