/*
 * Describes a conversation row built in one of two shapes that share the root, image, text and
 * plain view fields but differ in two slots. Depending on the constructor, emojiOrGuideline and
 * textOrBarrier hold either an EmojiTextView and a TextView or a Guideline and a Barrier. Each
 * constructor fixes variant, so callers read it before casting those two slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;

public final class ConversationRowBinding implements ViewBinding {
    // 0 when built with the emoji text view, 1 when built with the barrier and guideline
    public final int variant;
    public final ConstraintLayout root;
    public final View view;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final TextView secondTextView;
    public final AppCompatImageView secondImageView;
    public final View emojiOrGuideline;
    public final View textOrBarrier;

    /**
     * Argument order here differs from the other constructor: the Barrier, second, fills
     * textOrBarrier, and the Guideline, sixth, fills emojiOrGuideline.
     */
    public ConversationRowBinding(
            ConstraintLayout constraintlayout,
            Barrier barrier,
            TextView textview,
            AppCompatImageView appcompatimageview,
            AppCompatImageView appcompatimageview2,
            Guideline guideline,
            View view,
            TextView textview2) {
        this.variant = 1;
        this.root = constraintlayout;
        this.textOrBarrier = barrier;
        this.textView = textview;
        this.imageView = appcompatimageview;
        this.secondImageView = appcompatimageview2;
        this.emojiOrGuideline = guideline;
        this.view = view;
        this.secondTextView = textview2;
    }

    /**
     * With this constructor textview3 fills textOrBarrier, so casting that slot to TextView holds
     * only while variant is 0; with variant 1 it holds a Barrier and such a cast throws
     * ClassCastException.
     */
    public ConversationRowBinding(
            ConstraintLayout constraintlayout,
            View view,
            AppCompatImageView appcompatimageview,
            TextView textview,
            TextView textview2,
            AppCompatImageView appcompatimageview2,
            EmojiTextView emojitextview,
            TextView textview3) {
        this.variant = 0;
        this.root = constraintlayout;
        this.view = view;
        this.imageView = appcompatimageview;
        this.textView = textview;
        this.secondTextView = textview2;
        this.secondImageView = appcompatimageview2;
        this.emojiOrGuideline = emojitextview;
        this.textOrBarrier = textview3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
