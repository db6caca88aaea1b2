/*
 * Stand-in for androidx.emoji:emoji's EmojiAppCompatEditText (not served at any version): a plain
 * AppCompatEditText; the platform font draws the emoji.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiAppCompatEditText extends AppCompatEditText {
  public EmojiAppCompatEditText(Context context) {
    super(context);
  }

  public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
