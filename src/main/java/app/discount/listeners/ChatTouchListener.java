/*
 * Hides the soft keyboard from the chat input as soon as a touch on the watched view starts
 * moving, while the view still handles the touch itself.
 */
package app.discount.listeners;

import app.util.KeyboardUtils;

import android.view.MotionEvent;
import android.view.View;

import com.module.discount.ui.fragments.ChatFragment;

/**
 * @FileName: app.discount.listeners.ChatTouchListener.java
 */

public class ChatTouchListener implements View.OnTouchListener {
     /**
      * Position of the latest ACTION_DOWN, against which later moves are measured.
      */
     public float downX, downY;
     public final ChatFragment fragment;

     public ChatTouchListener(ChatFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public boolean onTouch(View v, MotionEvent event) {
          switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
               case MotionEvent.ACTION_MOVE:
                    float moveX = Math.abs(event.getX() - downX);
                    float moveY = Math.abs(event.getY() - downY);
                    // Any nonzero offset counts, so even a one-pixel drift hides the keyboard.
                    if (moveX > 0 || moveY > 0) {
                         KeyboardUtils.hideKeyboard(fragment.mChatEdit);
                    }
                    break;
          }
          // Returning false leaves the event unconsumed, so the view still scrolls normally.
          return false;
     }
}
