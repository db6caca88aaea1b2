/*
 * Keeps a form section of two emoji-capable text inputs, their two labels and an error text view
 * under a LinearLayout root. The constructor stores views found elsewhere, and getRoot returns the
 * layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatEditText;

import androidx.viewbinding.ViewBinding;

public final class EditFieldsBinding implements ViewBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final EmojiAppCompatEditText firstInput;
    public final EmojiAppCompatEditText secondInput;
    public final TextView errorText;
    public final LinearLayout root;

    /**
     * The inputs come before the labels in the argument list; the three text views follow in the
     * order first label, second label, error text.
     */
    public EditFieldsBinding(
            LinearLayout linearLayout,
            EmojiAppCompatEditText emojiAppCompatEditText,
            EmojiAppCompatEditText emojiAppCompatEditText2,
            TextView textView,
            TextView textView2,
            TextView textView3) {
        this.root = linearLayout;
        this.firstInput = emojiAppCompatEditText;
        this.secondInput = emojiAppCompatEditText2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.errorText = textView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
