/*
 * Keeps the chat send button in step with the input text, disabling it when the text is empty and
 * cutting overlong text down; only onTextChanged does any work.
 */
package app.discount.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.module.discount.ui.fragments.ChatFragment;

/**
 * @FileName: app.discount.listeners.ChatInputWatcher.java
 */

public class ChatInputWatcher implements TextWatcher {
     public final ChatFragment fragment;

     public ChatInputWatcher(ChatFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {

     }

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (s == null || TextUtils.isEmpty(s)) {
               fragment.mSendBtn.setEnabled(false);
          } else {
               // For example, text grown to 201 characters is set back to its first 199, and the
               // button's enabled state is not touched in this branch.
               if (s.length() > 200) {
                    fragment.mChatEdit.setText(s.subSequence(0, 199));
               } else {
                    fragment.mSendBtn.setEnabled(true);
               }
          }
     }

     @Override
     public void afterTextChanged(Editable s) {

     }
}
