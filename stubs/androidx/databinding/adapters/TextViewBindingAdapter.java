/*
 * Stand-in for androidx.databinding:databinding-adapters (not served by Maven Central): the text
 * setter that generated bindings call; unchanged text is not set again.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public final class TextViewBindingAdapter {
  private TextViewBindingAdapter() {
  }

  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text != null && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }
}
