package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;

public final class EmojiBubbleBinding implements ViewBinding {
    public final FrameLayout container;
    public final EmojiTextView emojiTextView;
    public final FrameLayout root;

    /**
     * The first FrameLayout is the root that getRoot() returns. The second is kept as container.
     */
    public EmojiBubbleBinding(
            FrameLayout frameLayout,
            FrameLayout frameLayout2,
            EmojiTextView emojiTextView) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.emojiTextView = emojiTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
