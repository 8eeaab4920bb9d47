/*
 * Rejects typed or pasted input that contains any character in the pattern's ranges. It shows a
 * toast and drops the whole inserted chunk.
 */
package app.discount.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.module.discount.ui.fragments.ChatFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @FileName: app.discount.listeners.EmojiInputFilter.java
 */

/**
 * 表情输入过滤器
 */
public class EmojiInputFilter implements InputFilter {
     public Pattern emojiPattern;
     public final ChatFragment fragment;

     public EmojiInputFilter(ChatFragment fragment) {
          this.fragment = fragment;
          // The first two ranges are written as surrogate pairs, so they match characters outside
          // the basic plane.
          emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
     }

     @Override
     public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
          Matcher emojiMatcher = emojiPattern.matcher(source);
          if (emojiMatcher.find()) {
               fragment.showToast(2131755781);
               // An empty string discards the whole source, not just the matched characters;
               // returning null below accepts the text unchanged.
               return "";
          }
          return null;
     }
}
