/*
 * Holds a FrameLayout root, an inner content frame and the emoji text view that shows the message,
 * and returns the outer frame from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;

public final class EmojiBubbleBinding implements ViewBinding {
    public final FrameLayout contentFrame;
    public final EmojiTextView messageText;
    public final FrameLayout root;

    /**
     * Both frames share a type, so position decides: the first is the root and the second becomes
     * contentFrame.
     */
    public EmojiBubbleBinding(
            FrameLayout frameLayout,
            FrameLayout frameLayout2,
            EmojiTextView emojiTextView) {
        this.root = frameLayout;
        this.contentFrame = frameLayout2;
        this.messageText = emojiTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
